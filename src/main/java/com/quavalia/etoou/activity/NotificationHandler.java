/*
 * Receives the notification list that NotificationLoadRunnable posts as code 60 and passes it to
 * onNotificationsLoaded on the handler's thread.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.NotificationBean;

import java.util.ArrayList;

class NotificationHandler extends Handler {

    final NotificationActivity notificationActivity;

    NotificationHandler(NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 60:
                // msg.obj must be an ArrayList, or the cast throws here.
                notificationActivity.onNotificationsLoaded((ArrayList<NotificationBean>) msg.obj);
                break;
        }
    }
}
