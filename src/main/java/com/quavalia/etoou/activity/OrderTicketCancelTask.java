/*
 * Background task that asks the service to update the scenic ticket consume state for consumeId
 * and id, and sends the result as message 72 for onCancelResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderTicketCancelTask implements Runnable {
	final OrderTicketInfoActivity activity;
	
	OrderTicketCancelTask(OrderTicketInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				72,
				activity.service.updateScenicTicketConsumeState(activity.consumeId, activity.id));
	}
}
