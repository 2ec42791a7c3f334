package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.ModeSelectListener;

/**
 * Closes the popup of every tab page when a mode is selected.
 */
class CallTheRollTabSelectListener implements ModeSelectListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollTabSelectListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int mode) {
        // The mode value is ignored; every page is handled.
        activity.dismissPage(activity.absentPage);
        activity.dismissPage(activity.allPage);
        activity.dismissPage(activity.nonArrivalPage);
        // A page added to the activity needs its own call here to be closed on a tab change.
        activity.dismissPage(activity.onArrivalPage);
    }
}
