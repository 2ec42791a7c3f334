package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Despite the name, this opens the dialog for adding a message and refreshes the counter.
 */
class SmsLibraryRefreshListener implements android.view.View.OnClickListener {

	final SmsLibraryActivity activity;

	SmsLibraryRefreshListener(SmsLibraryActivity smslibraryactivity) {
		activity = smslibraryactivity;
	}

	public void onClick(View view) {
		activity.showAddDialog();
		activity.updateCounter();
	}
}
