package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

/**
 * Handles async message routing from the common phone loading task.
 */
class CommonUseTelHandler extends Handler {

    /** Owning Activity instance. */
    final CommonUseTelActivity activity;

    /**
     * @param activity owning Activity instance
     */
    CommonUseTelHandler(CommonUseTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 78 is the page result posted by CommonUseTelLoadTask.
            case 78:
                activity.handleTelListResult(
                        (RequestResultBean) msg.obj);
                break;
            default:
                break;
        }
    }
}
