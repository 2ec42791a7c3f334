/*
 * Passes message 12, whose obj is the RequestResultBean from UpdateTask, to the owning
 * UpdateChecker's handleCheckResult. Other message codes are ignored.
 */
package com.quavalia.etoou.util;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class UpdateHandler extends Handler {

    final UpdateChecker owner;

    UpdateHandler(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 12:
                RequestResultBean result = (RequestResultBean) msg.obj;
                owner.handleCheckResult(result);
                break;
        }
    }

}
