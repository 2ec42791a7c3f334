package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Forwards number-button clicks to the activity's counter step.
 */
class CounterClickListener implements View.OnClickListener {

    /** Owning counter activity. */
    final CounterActivity activity;

    /**
     * @param activity owning counter activity
     */
    CounterClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count logic lives in the activity.
        activity.increment();
    }
}
