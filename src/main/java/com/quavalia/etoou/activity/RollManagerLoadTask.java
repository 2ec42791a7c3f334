/*
 * Replaces the activity's members with those read from the database, then posts code 3 so that
 * RollManagerHandler builds the list over them.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

class RollManagerLoadTask implements Runnable {
    final RollManagerActivity activity;
    RollManagerLoadTask(RollManagerActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.members = DatabaseOps.getMembers();
        MessageSender.send(activity.handler, 3);
    }
}
