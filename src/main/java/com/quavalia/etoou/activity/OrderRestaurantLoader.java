/*
 * Background task that requests the guide restaurant ticket list for the activity's cityId, area
 * and current page, with the page sent as a string, and sends the result as message 67 to
 * OrderRestaurantHandler.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class OrderRestaurantLoader implements Runnable {
	final OrderRestaurantActivity activity;
	
	OrderRestaurantLoader(OrderRestaurantActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				67, 
				activity.service.getGuideRestaurantTicketList(
						activity.cityId, 
						activity.area, 
						String.valueOf(activity.page)));
	}
}
