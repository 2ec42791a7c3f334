package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Fetches one page for the current city, type and page, then posts it as message 64.
 */
class SearchTicketLoadTask implements Runnable {
	final SearchTicketActivity activity;

	SearchTicketLoadTask(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MessageSender.send(this.activity.handler, 64, this.activity.ticketService.getGuideScenicTicketList(this.activity.cityId, this.activity.typeId, String.valueOf(this.activity.page)));
	}
}
