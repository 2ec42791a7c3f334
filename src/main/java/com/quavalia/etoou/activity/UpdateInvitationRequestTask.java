package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Runs the invitation request off the UI thread and posts its result as message 32.
 */
class UpdateInvitationRequestTask implements Runnable {

    final UpdateInvitationActivity activity;
    private final String keyword;

    UpdateInvitationRequestTask(UpdateInvitationActivity wrap, String keyword) {
        activity = wrap; 
        this.keyword = keyword;
    }

    @Override
    public void run() {
        MessageSender.send(activity.handler, 32, 
                           activity.invitationManager.updateIntroduceNum(keyword));
    }
}
