/*
 * Worker-thread body that fetches the current page of restaurant orders, reading page, scope and
 * status from OrderSearchView, and posts the result to its handler.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.util.MessageSender;

/**
 * Restaurant counterpart of TicketOrdersLoadTask; posts message 71.
 */
class RestaurantOrdersLoadTask implements Runnable {
    final OrderSearchView owner;

    RestaurantOrdersLoadTask(OrderSearchView view) {
        owner = view;
    }

    public void run() {
        MessageSender.send(owner.handler, 71, owner.repository.getGuideRestaurantConsumeList(String.valueOf(owner.page), owner.getScope(), owner.getStatus()));
    }
}
