/*
 * Copies the picked item's text onto a button and closes the dialog; the regain picker uses it.
 */
package com.quavalia.etoou.util;

import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SelectItemListener implements DialogClickListener {
	private final Button button;

	SelectItemListener(Button button) {
		this.button = button;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		// The label comes from the item's toString rather than from an index, so the item must not
		// be null.
		button.setText(item.toString());
		dialog.dismiss();
	}
}
