package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Fetches the ticket types in the background and posts them as message 63.
 */
class SearchTicketTypeLoadTask implements Runnable {
	final SearchTicketActivity activity;

	SearchTicketTypeLoadTask(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// The service result is posted as is, with no check for failure or an empty result.
		MessageSender.send(this.activity.handler, 63, this.activity.ticketService.getScenicTicketTypeItems());
	}
}
