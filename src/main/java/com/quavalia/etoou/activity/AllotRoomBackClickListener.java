package com.quavalia.etoou.activity;

import android.view.View;

/**
 * This click asks to exit rather than reloading.
 */
class AllotRoomBackClickListener implements View.OnClickListener {

    final AllotRoomActivity activity;
    
    AllotRoomBackClickListener(AllotRoomActivity wrap) {
        activity = wrap;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
