/*
 * Handler that passes the RequestResultBean in message 32 to the activity's handleResult.
 * UpdateInvitationRequestTask posts that message once its request returns, and every other code is
 * ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class UpdateInvitationHandler extends Handler {

    final UpdateInvitationActivity activity;
    
    UpdateInvitationHandler(UpdateInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 32:
                activity.handleResult((RequestResultBean) msg.obj);
                break;
            default:
                break;
        }
    }
}
