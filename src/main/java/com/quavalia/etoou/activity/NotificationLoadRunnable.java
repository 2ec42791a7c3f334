/*
 * Fetches messages from the activity's loader with the fixed arguments shown and posts the list as
 * code 60, which NotificationHandler passes to onNotificationsLoaded.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class NotificationLoadRunnable implements Runnable {

    final NotificationActivity notificationActivity;

    NotificationLoadRunnable(NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
    }

    @Override
    public void run() {
        MessageSender.send(notificationActivity.handler, 60,
                notificationActivity.notificationLoader.getMessages("1", null, null));
    }
}
