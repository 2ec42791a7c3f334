/*
 * Background task that asks the service to update the restaurant consume state for the activity's
 * consumeId and id, and sends the result as message 73, which OrderRestaurantInfoHandler routes to
 * onCancelResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderRestaurantCancelTask implements Runnable {
	final OrderRestaurantInfoActivity activity;
	
	OrderRestaurantCancelTask(OrderRestaurantInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				73,
				activity.service.updateRestaurantConsumeState(activity.consumeId, activity.id));
	}
}
