/*
 * Task that sends the invitation code through invitationManager.updateIntroduceNum on whichever
 * thread runs it. It posts the result to the activity handler as message 32 for handleResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class UpdateInvitationRequestTask implements Runnable {

    final UpdateInvitationActivity activity;
    private final String invitationCode;

    UpdateInvitationRequestTask(UpdateInvitationActivity activity, String invitationCode) {
        this.activity = activity;
        this.invitationCode = invitationCode;
    }

    @Override
    public void run() {
        MessageSender.send(activity.handler, 32, 
                           activity.invitationManager.updateIntroduceNum(invitationCode));
    }
}
