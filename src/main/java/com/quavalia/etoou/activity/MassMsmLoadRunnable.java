package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

/**
 * Loads all members from the database into the activity on the thread running it, then posts code
 * 3 so the handler calls onMembersLoaded.
 */
class MassMsmLoadRunnable implements Runnable {

    final MassMsmActivity massMsmActivity;

    MassMsmLoadRunnable(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void run() {
        massMsmActivity.allMembers = DatabaseOps.getMembers();
        // An empty list skips the split by status, but the message below is still sent.
        if (!massMsmActivity.allMembers.isEmpty()) {
            massMsmActivity.splitMembersByStatus();
        }
        MessageSender.send(massMsmActivity.handler, 3);
    }
}
