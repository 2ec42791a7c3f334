package com.quavalia.etoou.activity;

import android.view.View;

/**
 * The submit button goes through the activity's exit confirmation instead of uploading directly.
 */
class AllotRoomCardSubmitListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardSubmitListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
