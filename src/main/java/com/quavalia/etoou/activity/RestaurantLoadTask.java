/*
 * Fetches the ticket info for the activity's restaurantId and posts the reply under code 68, which
 * RestaurantHandler passes to showRestaurantInfo.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class RestaurantLoadTask implements Runnable {
    final RestaurantActivity activity;

    RestaurantLoadTask(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void run() {
        RequestResultBean result = activity.ticketService.getRestaurantTicketInfo(activity.restaurantId);
        MessageSender.send(activity.handler, 68, result);
    }
}
