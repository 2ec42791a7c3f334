/*
 * Click listener that sends every click on its view to the activity's confirmExit, which decides
 * whether and how the screen closes.
 */
package com.quavalia.etoou.activity;

import android.view.View;

/**
 * The back button: asks to exit.
 */
class AllotRoomBackClickListener implements View.OnClickListener {

    final AllotRoomActivity activity;
    
    AllotRoomBackClickListener(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
