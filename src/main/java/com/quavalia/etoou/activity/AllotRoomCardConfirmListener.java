/*
 * Handles the room-card confirm dialog's result: whatever button or data arrives, it saves
 * operation log type 3, starts the upload with true, and only then dismisses the dialog.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class AllotRoomCardConfirmListener implements DialogClickListener {

    final AllotRoomCardActivity activity;


    AllotRoomCardConfirmListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which,
                        Object data) {
        LogUploader uploader = new LogUploader(activity);
        uploader.saveOperLog(3);
        uploader.startUpload(true);
        dialog.dismiss();
    }
}
