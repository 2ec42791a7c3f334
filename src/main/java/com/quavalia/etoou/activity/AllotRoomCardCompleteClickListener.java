/*
 * On click, writes operation log type 3 through a new LogUploader bound to the room-card activity,
 * then starts the upload with false, unlike the confirm dialog's true.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.LogUploader;

class AllotRoomCardCompleteClickListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardCompleteClickListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onClick(View v) {
        LogUploader uploader = new LogUploader(activity);
        uploader.saveOperLog(3);
        uploader.startUpload(false);
    }
}
