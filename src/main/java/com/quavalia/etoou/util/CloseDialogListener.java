/*
 * Click handler that dismisses the one dialog given at construction. The member detail dialog uses
 * it for its cancel button, so nothing is saved.
 */
package com.quavalia.etoou.util;

import android.view.View;

import com.quavalia.etoou.widgets.CustomDialog;

class CloseDialogListener implements android.view.View.OnClickListener {

	private final CustomDialog alertDialog;

	CloseDialogListener(CustomDialog alertDialog) {
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		this.alertDialog.dismiss();
	}
}
