/*
 * Routes LogUploadTask and LogUploader messages back to the owning LogUploader on the handler's
 * thread. The upload result goes to handleUploadResult. The already-uploaded signal finishes the
 * owner's context, cast to Activity, only when finishAfter is set.
 */
package com.quavalia.etoou.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class LogUploadHandler extends Handler {

    final LogUploader owner;

    LogUploadHandler(LogUploader owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 13 carries the upload result; 14 says the log was already uploaded.
            case 13:
                RequestResultBean result = (RequestResultBean) msg.obj;
                owner.handleUploadResult(result);
                break;
            case 14:
                if (owner.finishAfter) {
                    ((Activity) owner.context).finish();
                }
                break;
        }
    }
}
