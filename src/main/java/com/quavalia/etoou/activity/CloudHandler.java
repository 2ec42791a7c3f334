package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

/**
 * Routes upload results and upload start requests to the cloud activity.
 */
class CloudHandler extends Handler {

    /** Owning activity instance. */
    final CloudActivity activity;

    /**
     * @param activity owning cloud activity
     */
    CloudHandler(CloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Code 36 carries the upload result and code 37 starts a new upload.
        switch (msg.what) {
            case 36:
                activity.handleUploadResult(
                        (RequestResultBean) msg.obj);
                break;
            case 37:
                activity.startUpload();
                break;
            default:
                break;
        }
    }
}
