package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.LogUploader;

/**
 * Starts the LogUploader with its flag cleared when clicked.
 */
class CallTheRollCompleteClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollCompleteClickListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The upload flag is false here, unlike the dialog path.
        LogUploader uploader = new LogUploader(activity);
        // Op code 1 is the roll-call value; the room screens log 2 and 3.
        uploader.saveOperLog(1);
        uploader.startUpload(false);
    }
}
