package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

/**
 * Background task that uploads through the activity's uploader and posts the result.
 */
class CloudUploadTask implements Runnable {

    /** Owning activity instance. */
    final CloudActivity activity;

    /**
     * @param activity owning activity instance
     */
    CloudUploadTask(CloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The upload uses the shared Application.scaledImagePath as read when the task runs.
        RequestResultBean result =
                activity.uploader.uploadFile(Application.scaledImagePath);
        // Code 36 carries the result whether the upload succeeded or not, so the handler has to
        // check it.
        MessageSender.send(activity.handler, 36, result);
    }
}
