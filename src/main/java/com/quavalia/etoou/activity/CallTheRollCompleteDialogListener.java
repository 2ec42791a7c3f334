package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Starts the LogUploader with its flag set and then dismisses the dialog.
 */
class CallTheRollCompleteDialogListener implements DialogClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollCompleteDialogListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Same as CallTheRollCompleteClickListener but with upload flag true; op code 1 is logged
        // before the upload starts.
        LogUploader uploader = new LogUploader(activity);
        uploader.saveOperLog(1);
        uploader.startUpload(true);
        // The dialog closes only after startUpload returns. which and data are ignored, so any
        // button starts the upload.
        dialog.dismiss();
    }
}
