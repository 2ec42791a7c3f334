package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Shows the batch dialog when clicked.
 */
class CallTheRollBatchClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollBatchClickListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the batch status dialog; nothing is submitted yet.
        activity.showBatchDialog();
    }
}
