/*
 * Calls deleteMessage on the activity's service for the one item captured at construction, on the
 * thread running it. Nothing is posted back to the screen.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Deletes one notification through the service off the main thread.
 */
class OrderNotificationDeleteRunnable implements Runnable {

    final OrderNotificationActivity orderNotificationActivity;
    private final NotificationBean item;

    OrderNotificationDeleteRunnable(OrderNotificationActivity orderNotificationActivity, NotificationBean item) {
        this.orderNotificationActivity = orderNotificationActivity;
        this.item = item;
    }

    @Override
    public void run() {
        orderNotificationActivity.service.deleteMessage(item);
    }
}
