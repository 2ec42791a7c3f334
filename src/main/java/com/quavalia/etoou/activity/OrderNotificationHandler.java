/*
 * Takes the list posted as code 60 and passes it to addNotifications on the handler's thread.
 * Other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.NotificationBean;

import java.util.ArrayList;

class OrderNotificationHandler extends Handler {

    final OrderNotificationActivity orderNotificationActivity;

    OrderNotificationHandler(OrderNotificationActivity orderNotificationActivity) {
        this.orderNotificationActivity = orderNotificationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 60:
                // msg.obj must be an ArrayList, or the cast throws here.
                orderNotificationActivity.addNotifications((ArrayList<NotificationBean>) msg.obj);
                break;
        }
    }
}
