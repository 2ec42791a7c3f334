/*
 * Passes the report list's load reply to the activity on the handler's thread.
 * ReportAccountResultLoadTask posts code 74 with a RequestResultBean, and this handler hands it to
 * handleLoadResult.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class ReportAccountResultHandler extends Handler {
    final ReportAccountResultActivity activity;

    ReportAccountResultHandler(ReportAccountResultActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 74:
                RequestResultBean result = (RequestResultBean) msg.obj;
                activity.handleLoadResult(result);
                break;
            // Any other code is ignored.
            default:
        }
    }
}
