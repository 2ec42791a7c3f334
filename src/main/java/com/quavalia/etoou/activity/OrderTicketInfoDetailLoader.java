/*
 * Background task that fetches scenic consume guide info for id, relationId and consumeId, and
 * sends it as message 77, which OrderTicketInfoHandler passes to showInfo.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderTicketInfoDetailLoader implements Runnable {
	final OrderTicketInfoActivity activity;
	
	OrderTicketInfoDetailLoader(OrderTicketInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				77,
				activity.service.getScenicConsumeGuideInfo(activity.id, activity.relationId, activity.consumeId));
	}
}
