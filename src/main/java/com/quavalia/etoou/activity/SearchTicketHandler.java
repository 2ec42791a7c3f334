package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

/**
 * Routes background results for the ticket screen: 63 carries the ticket types, 64 a page of
 * tickets.
 */
class SearchTicketHandler extends Handler {
	final SearchTicketActivity activity;

	SearchTicketHandler(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 63:
			this.activity.handleTypeResult((RequestResultBean) message.obj);
			break;
		case 64:
			this.activity.handleTicketList((RequestResultBean) message.obj);
			break;
		default:
			break;
		}
	}
}
