/*
 * Task that reads the stored notifications through dataManager.getMessages and posts them with
 * code 60, where TripNotificationHandler passes them to addItems.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class TripNotificationLoadTask implements Runnable {

    final TripNotificationActivity activity;
    
    TripNotificationLoadTask(TripNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageSender.send(activity.handler, 60, 
                           activity.dataManager.getMessages("0", "0,1,2", null));
    }
}
