package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Updates the stored notification first, then flags the in-memory bean as read.
 */
class TripNotificationMarkReadTask implements Runnable {

    final TripNotificationItemClickListener listener;
    private final NotificationBean notification;

    TripNotificationMarkReadTask(TripNotificationItemClickListener wrap, NotificationBean bean) {
        listener = wrap;
        notification = bean;
    }

    @Override
    public void run() {
        listener.activity.dataManager.deleteMessage(notification);
        notification.setRead(true);
    }
}
