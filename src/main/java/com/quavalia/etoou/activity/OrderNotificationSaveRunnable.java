package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Saves one notification through the service off the main thread.
 */
class OrderNotificationSaveRunnable implements Runnable {

    final OrderNotificationActivity orderNotificationActivity;
    private final NotificationBean item;

    OrderNotificationSaveRunnable(OrderNotificationActivity orderNotificationActivity, NotificationBean item) {
        this.orderNotificationActivity = orderNotificationActivity;
        this.item = item;
    }

    @Override
    public void run() {
        orderNotificationActivity.service.deleteMessage(item);
    }
}
