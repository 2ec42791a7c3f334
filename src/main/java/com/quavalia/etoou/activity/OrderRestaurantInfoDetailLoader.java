/*
 * Background task that fetches restaurant consume guide info for the activity's id, relationId and
 * consumeId, and sends it as message 76, which OrderRestaurantInfoHandler passes to showInfo.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderRestaurantInfoDetailLoader implements Runnable {
	final OrderRestaurantInfoActivity activity;
	
	OrderRestaurantInfoDetailLoader(OrderRestaurantInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				76,
				activity.service.getRestaurantConsumeGuideInfo(activity.id, activity.relationId, activity.consumeId));
	}
}
