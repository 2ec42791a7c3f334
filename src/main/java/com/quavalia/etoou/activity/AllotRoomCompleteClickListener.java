/*
 * Click listener that, on each press, creates a new LogUploader, saves an operation log with code
 * 2 through it and then starts its upload with false.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.LogUploader;

class AllotRoomCompleteClickListener implements View.OnClickListener {

    final AllotRoomActivity activity;
    
    AllotRoomCompleteClickListener(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final LogUploader uploader = new LogUploader(activity);
        uploader.saveOperLog(2);
        uploader.startUpload(false);
    }
}
