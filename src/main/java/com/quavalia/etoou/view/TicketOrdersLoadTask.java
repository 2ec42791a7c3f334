/*
 * Worker-thread body that fetches ticket orders for the current page, scope and status and posts
 * the result as message 70.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.util.MessageSender;

class TicketOrdersLoadTask implements Runnable {
    final OrderSearchView owner;

    TicketOrdersLoadTask(OrderSearchView view) {
        owner = view;
    }

    public void run() {
        MessageSender.send(owner.handler, 70, owner.repository.getGuideScenicConsumeList(String.valueOf(owner.page), owner.getScope(), owner.getStatus()));
    }
}
