/*
 * Closes the dialog it was built with; nothing is saved or changed, the same as the cancel button.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.widgets.CustomDialog;

class SmsLibraryDismissListener implements android.view.View.OnClickListener {

	final SmsLibraryActivity activity;
	private final CustomDialog dialog;

	SmsLibraryDismissListener(SmsLibraryActivity activity,CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
