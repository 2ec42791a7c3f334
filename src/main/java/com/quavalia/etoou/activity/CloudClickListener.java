package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Shows the activity's bottom dialog when clicked.
 */
class CloudClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final CloudActivity activity;

    /**
     * @param activity owning cloud activity
     */
    CloudClickListener(CloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Just opens the bottom dialog.
        activity.showBottomDialog();
    }
}
