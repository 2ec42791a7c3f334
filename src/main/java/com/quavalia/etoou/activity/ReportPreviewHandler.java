/*
 * Passes the upload reply to the activity on the handler's thread. ReportPreviewUploadTask posts
 * code 42 with a RequestResultBean, which showUploadResult receives.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class ReportPreviewHandler extends Handler {
    final ReportPreviewActivity activity;

    ReportPreviewHandler(ReportPreviewActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Codes other than 42 are ignored.
        switch (msg.what) {
            case 42:
                RequestResultBean result = (RequestResultBean) msg.obj;
                activity.showUploadResult(result);
                break;
        }
    }
}
