/*
 * Closes the dialog it was built with and does nothing else, so no message is added or changed.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.widgets.CustomDialog;

class SmsLibraryCancelListener implements android.view.View.OnClickListener {
	
	final SmsLibraryActivity activity;
	private final CustomDialog dialog;

	SmsLibraryCancelListener(SmsLibraryActivity activity,
			CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
