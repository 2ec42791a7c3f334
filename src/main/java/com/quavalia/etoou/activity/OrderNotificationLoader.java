/*
 * Background task that fetches messages from the activity's service with the arguments null, "3"
 * and "1,2", and sends the result to the activity handler as message 60.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderNotificationLoader implements Runnable {
	final OrderNotificationActivity activity;
	
	OrderNotificationLoader(OrderNotificationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler,
				60,
				activity.service.getMessages(
						null, 
						"3", "1,2"));
	}
}
