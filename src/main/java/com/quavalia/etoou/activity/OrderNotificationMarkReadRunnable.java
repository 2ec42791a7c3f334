/*
 * Marks one order notification read in the database, with the item wrapped in a one-element list
 * for the list-based call. It then sets the bean's read flag so the bean matches the stored state.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;

import java.util.ArrayList;
import java.util.Collections;

class OrderNotificationMarkReadRunnable implements Runnable {

    private final NotificationBean item;

    OrderNotificationMarkReadRunnable(NotificationBean item) {
        this.item = item;
    }

    @Override
    public void run() {
        DatabaseOps.markMessagesRead(new ArrayList<NotificationBean>(Collections.singletonList(item)));
        item.setRead(true);
    }
}
