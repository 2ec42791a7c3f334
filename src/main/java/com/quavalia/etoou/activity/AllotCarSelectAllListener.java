package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.MessageSender;

/**
 * Toggles allot mode for all items; when there are no items it only unchecks the select-all box.
 */
class AllotCarSelectAllListener implements android.view.View.OnClickListener {

    final AllotCarActivity activity;

    AllotCarSelectAllListener(AllotCarActivity activitycar) {
        this.activity = activitycar;
    }

    public void onClick(View v) {
        if(activity.items == null)
            activity.selectAllBox.setChecked(false);
        else
        {
            activity.updateSelection(activity.items, activity.isAllotting);
            // updateSelection gets the old flag, and the flag flips after it.
            activity.isAllotting = !activity.isAllotting;
            MessageSender.send(activity.handler, 10);
        }
    }
}
