package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Asks the activity to request the check code.
 */
class AllotRoomCardLoadListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardLoadListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCheckCode();
    }

}
