package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

/**
 * Loads the member list in a background thread.
 */
class CallTheRollLoadTask implements Runnable {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollLoadTask(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.memberList = DatabaseOps.getMembers();
        // Classification is skipped for an empty list, but code 3 is always posted so the UI still
        // refreshes.
        if (!activity.memberList.isEmpty()) {
            activity.classifyMembers();
        }
        MessageSender.send(activity.handler, 3);
    }
}
