package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Deletes one notification on whichever thread runs it, keeping database work off the UI thread.
 */
class TripNotificationDeleteTask implements Runnable {

    final TripNotificationActivity activity;
    private final NotificationBean notification;

    TripNotificationDeleteTask(TripNotificationActivity activity, NotificationBean bean) {
        this.activity = activity;
        notification = bean;
    }

    @Override
    public void run() {
        // dataManager is read from the activity when the task runs, and nothing is reported back
        // after the delete.
        activity.dataManager.deleteMessage(notification);
    }
}
