package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.MessageSender;

/**
 * Toggles the selection of all items; when there are no items it only unchecks the select-all box.
 */
class AllotCarSelectAllListener implements android.view.View.OnClickListener {

    final AllotCarActivity activity;

    AllotCarSelectAllListener(AllotCarActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // A null list has nothing to select, so no message is sent and allSelected keeps its
        // value.
        if(activity.items == null)
            activity.selectAllBox.setChecked(false);
        else
        {
            activity.updateSelection(activity.items, activity.allSelected);
            // updateSelection gets the old flag, and the flag flips after it.
            activity.allSelected = !activity.allSelected;
            MessageSender.send(activity.handler, 10);
        }
    }
}
