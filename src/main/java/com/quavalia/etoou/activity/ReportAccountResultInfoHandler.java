package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

/**
 * Main-thread handler for the detail screen; message 77 carries the reply that the upload task
 * fetched.
 */
class ReportAccountResultInfoHandler extends Handler {
    final ReportAccountResultInfoActivity activity;

    ReportAccountResultInfoHandler(ReportAccountResultInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Any other message code falls through without action.
     */
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 77:
                RequestResultBean result = (RequestResultBean) msg.obj;
                activity.handleUploadResult(result);
                break;
        }
    }
}
