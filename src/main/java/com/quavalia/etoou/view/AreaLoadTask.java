/*
 * Fetches the area list for the query on a worker thread and posts it as message 64 for
 * OrderRestaurantViewHandler.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.util.MessageSender;

class AreaLoadTask implements Runnable {
    final OrderRestaurantView owner;
    private final String query;

    AreaLoadTask(OrderRestaurantView view, String query) {
        owner = view;
        this.query = query;
    }

    public void run() {
        MessageSender.send(owner.handler, 64, owner.areaService.getAreaList(query));
    }
}
