package com.quavalia.etoou.activity;

import android.content.Context;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.PrefsHelper;

/**
 * Persists the current counter value and resets the display.
 */
class CounterSaveClickListener implements View.OnClickListener {

    /** Owning counter activity. */
    final CounterActivity activity;

    /**
     * @param activity owning counter activity
     */
    CounterSaveClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Save current count to preferences for last-count recall
        PrefsHelper.putIntPref(activity,
                activity.getString(R.string.spkey_file_counter),
                Context.MODE_PRIVATE,
                activity.getString(R.string.spkey_value_counter),
                activity.count);
        // The saved count is shown as the last count before being reset to zero.
        activity.lastNumberText.setText(String.format(
                activity.getString(
                        R.string.activity_counter_last_counter),
                activity.count));
        // Reset counter after saving
        activity.count = 0;
        activity.numberButton.setText(String.valueOf(activity.count));
    }
}
