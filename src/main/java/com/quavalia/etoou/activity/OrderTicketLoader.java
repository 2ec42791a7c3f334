/*
 * Background task that fetches the scenic ticket type list and sends it as message 63, which
 * OrderTicketHandler passes to handleResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderTicketLoader implements Runnable {
	final OrderTicketActivity activity;
	
	OrderTicketLoader(OrderTicketActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				63, 
				activity.service.getScenicTicketTypeList());
	}
}
