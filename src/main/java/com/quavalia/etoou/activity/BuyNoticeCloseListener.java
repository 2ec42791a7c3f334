package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Closes the BuyNoticeActivity when clicked.
 */
class BuyNoticeCloseListener implements View.OnClickListener {

    /** Owning activity instance. */
    final BuyNoticeActivity activity;

    /**
     * Construct a new close listener.
     *
     * @param activity owning activity instance
     */
    BuyNoticeCloseListener(BuyNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Just closes the screen; no result is set.
        activity.finish();
    }
}
