package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Asks the activity to confirm exiting when clicked.
 */
class CallTheRollRefreshClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollRefreshClickListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the name, this opens the confirm-exit prompt.
        activity.confirmExit();
    }
}
