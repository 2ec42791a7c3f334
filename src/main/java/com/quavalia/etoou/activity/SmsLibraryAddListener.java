package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Opens the dialog for adding a message and refreshes the counter.
 */
class SmsLibraryAddListener implements android.view.View.OnClickListener {

	final SmsLibraryActivity activity;

	SmsLibraryAddListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showAddDialog();
		// updateCounter runs as soon as showAddDialog returns, on the same click.
		activity.updateCounter();
	}
}
