package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;

/**
 * Writes the read state first, then updates the bean in memory from a background thread.
 */
class NotificationMarkReadRunnable implements Runnable {

    final NotificationItemClickListener listener;
    private final NotificationBean item;

    NotificationMarkReadRunnable(NotificationItemClickListener listener, NotificationBean item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        listener.notificationActivity.notificationLoader.deleteMessage(item);
        item.setRead(true);
    }
}
