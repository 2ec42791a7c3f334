/*
 * Runs one deleteMessage call on the activity's notification loader for the item captured at
 * construction. Nothing is posted back, so the list on screen is not changed by this runnable.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Deletes one notification through the loader off the main thread.
 */
class NotificationDeleteRunnable implements Runnable {

    final NotificationActivity notificationActivity;
    private final NotificationBean item;

    NotificationDeleteRunnable(NotificationActivity notificationActivity, NotificationBean item) {
        this.notificationActivity = notificationActivity;
        this.item = item;
    }

    @Override
    public void run() {
        notificationActivity.notificationLoader.deleteMessage(item);
    }
}
