package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Asks the activity to confirm exiting when clicked.
 */
class CallTheRollBackClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollBackClickListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing else happens on click; leaving goes through confirmExit only.
        activity.confirmExit();
    }
}
