/*
 * Task that marks one notification read. It wraps the bean in a one-item list for
 * DatabaseOps.markMessagesRead and sets the bean's own read flag only after that call returns.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;

import java.util.ArrayList;
import java.util.Collections;

class TripNotificationMarkReadTask implements Runnable {

    private final NotificationBean notification;

    TripNotificationMarkReadTask(NotificationBean bean) {
        notification = bean;
    }

    @Override
    public void run() {
        DatabaseOps.markMessagesRead(new ArrayList<NotificationBean>(Collections.singletonList(notification)));
        notification.setRead(true);
    }
}
