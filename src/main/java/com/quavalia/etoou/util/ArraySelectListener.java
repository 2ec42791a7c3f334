/*
 * Writes the option picked in an array dialog back onto a button as its label, then closes the
 * dialog.
 */
package com.quavalia.etoou.util;

import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ArraySelectListener implements DialogClickListener {
	private final Button button;
	private final String[] options;

	ArraySelectListener(Button button, String[] options) {
		this.button = button;
		this.options = options;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		// The index must be a valid position in the same options array that the dialog was built
		// from.
		button.setText(options[index]);
		dialog.dismiss();
	}
}
