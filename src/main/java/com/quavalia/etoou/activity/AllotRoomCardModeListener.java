/*
 * Records the selected tab mode in the room-card activity's tabIndex, which
 * AllotRoomCardItemListener later reads to decide how an item tap is handled.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.ModeSelectListener;

class AllotRoomCardModeListener implements ModeSelectListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardModeListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onTabSelected(int mode) {
        activity.tabIndex = mode;
    }
}
