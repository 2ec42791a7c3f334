/*
 * Forwards each click to the room-card activity's requestCheckCode, so that activity method
 * decides what happens; the clicked view is ignored.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class AllotRoomCardCheckCodeClickListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardCheckCodeClickListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCheckCode();
    }

}
