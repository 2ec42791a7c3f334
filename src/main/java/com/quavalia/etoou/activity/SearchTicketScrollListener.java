package com.quavalia.etoou.activity;

import android.widget.AbsListView;

/**
 * Drives paging for the ticket list by watching scroll state.
 */
class SearchTicketScrollListener implements AbsListView.OnScrollListener {
	final SearchTicketActivity activity;

	SearchTicketScrollListener(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	// Loads the next page once the list comes to rest on its last item
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// State 0 means idle, so a page loads only after scrolling stops; loading keeps a second
		// request from starting while one is in flight.
		if (view.getLastVisiblePosition() + 1 == view.getCount() && !this.activity.loading && scrollState == SCROLL_STATE_IDLE) {
			this.activity.loadTickets();
		}
	}
}
