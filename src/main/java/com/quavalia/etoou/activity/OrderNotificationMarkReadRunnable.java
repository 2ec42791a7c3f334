package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Marks the item read in storage, then sets the in-memory flag, both off the main thread.
 */
class OrderNotificationMarkReadRunnable implements Runnable {

    final OrderNotificationItemClickListener listener;
    private final NotificationBean item;

    OrderNotificationMarkReadRunnable(OrderNotificationItemClickListener listener, NotificationBean item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        listener.orderNotificationActivity.service.deleteMessage(item);
        item.setRead(true);
    }
}
