/*
 * Marks one notification read in the database through the list-based call, with the item wrapped
 * in a one-element list. It then sets the bean's own read flag to match.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;

import java.util.ArrayList;
import java.util.Collections;

class NotificationMarkReadRunnable implements Runnable {

    private final NotificationBean item;

    NotificationMarkReadRunnable(NotificationBean item) {
        this.item = item;
    }

    @Override
    public void run() {
        DatabaseOps.markMessagesRead(new ArrayList<NotificationBean>(Collections.singletonList(item)));
        item.setRead(true);
    }
}
