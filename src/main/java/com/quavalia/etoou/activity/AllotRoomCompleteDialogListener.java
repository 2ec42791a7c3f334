package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Same as the complete click, but the upload starts with true and the dialog closes.
 */
class AllotRoomCompleteDialogListener implements DialogClickListener {

    final AllotRoomActivity activity;
    
    AllotRoomCompleteDialogListener(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object value) {
        final LogUploader uploader = new LogUploader(activity);
        uploader.saveOperLog(2);
        uploader.startUpload(true);
        // The dialog closes after the upload has started; which and value are ignored, so any
        // button triggers it.
        dialog.dismiss();
    }
}
