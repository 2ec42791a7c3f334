package com.quavalia.etoou.activity;

import android.view.View;

/**
 * The back button goes through the activity's exit confirmation instead of leaving directly.
 */
class AllotRoomCardBackClickListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardBackClickListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    /**
     * Same behaviour as AllotRoomBackClickListener, applied to AllotRoomCardActivity.
     */
    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
