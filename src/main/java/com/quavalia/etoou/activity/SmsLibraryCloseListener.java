/*
 * Closes the message library screen by finishing the activity, without setting a result.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class SmsLibraryCloseListener implements android.view.View.OnClickListener {

	final SmsLibraryActivity activity;

	SmsLibraryCloseListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
