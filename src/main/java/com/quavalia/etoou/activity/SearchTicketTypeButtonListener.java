/*
 * Hands the activity's current typeNames list to showTypeDialog on each click, so the chooser
 * lists whatever names are loaded at that moment.
 */
package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Opens the ticket type chooser.
 */
class SearchTicketTypeButtonListener implements View.OnClickListener {
	final SearchTicketActivity activity;

	SearchTicketTypeButtonListener(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.showTypeDialog(this.activity.typeNames);
	}
}
