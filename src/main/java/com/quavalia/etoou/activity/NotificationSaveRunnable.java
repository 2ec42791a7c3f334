package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Saves one notification through the loader off the main thread.
 */
class NotificationSaveRunnable implements Runnable {

    final NotificationActivity notificationActivity;
    private final NotificationBean item;

    NotificationSaveRunnable(NotificationActivity notificationActivity, NotificationBean item) {
        this.notificationActivity = notificationActivity;
        this.item = item;
    }

    @Override
    public void run() {
        notificationActivity.notificationLoader.deleteMessage(item);
    }
}
