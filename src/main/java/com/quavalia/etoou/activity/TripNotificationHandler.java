/*
 * Handler that passes the list in message 60 to the activity's addItems. The load task posts that
 * message with the stored notifications, and every other code is ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class TripNotificationHandler extends Handler {

    final TripNotificationActivity activity;

    TripNotificationHandler(TripNotificationActivity activity) {
        super();
        this.activity = activity; 
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 60:
                activity.addItems((ArrayList) msg.obj);
                break;
            default:
                break;
        }
    }
}
