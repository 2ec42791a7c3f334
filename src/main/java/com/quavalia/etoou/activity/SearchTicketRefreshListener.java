package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Despite the name, this opens the ticket type chooser rather than reloading.
 */
class SearchTicketRefreshListener implements View.OnClickListener {
	final SearchTicketActivity activity;

	SearchTicketRefreshListener(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.showTypeDialog(this.activity.typeNames);
	}
}
