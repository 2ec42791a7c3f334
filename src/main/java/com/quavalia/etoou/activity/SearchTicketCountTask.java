package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Fetches the ticket count in the background and posts it as message 63.
 */
class SearchTicketCountTask implements Runnable {
	final SearchTicketActivity activity;

	SearchTicketCountTask(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageSender.send(this.activity.handler, 63, this.activity.ticketService.getScenicTicketTypeItems());
	}
}
