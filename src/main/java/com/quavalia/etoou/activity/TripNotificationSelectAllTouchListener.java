/*
 * Touch listener that toggles the select-all checkbox when a finger goes down. If the box is
 * unchecked, it fills selectedMap with every position in items and checks it. If the box is
 * checked, it empties selectedMap and unchecks it. The adapter redraws in both cases.
 */
package com.quavalia.etoou.activity;

import android.view.MotionEvent;
import android.view.View;

class TripNotificationSelectAllTouchListener implements View.OnTouchListener {

    final TripNotificationActivity activity;
    
    TripNotificationSelectAllTouchListener(TripNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!activity.checkAll.isChecked()) {
                activity.selectedMap.clear();
                for (int index = 0; index < activity.items.size(); index++)
                    activity.selectedMap.put(index, true);
                activity.checkAll.setChecked(true);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.selectedMap.clear();
                activity.checkAll.setChecked(false);
                activity.adapter.notifyDataSetChanged();
            }
        }
        // Returning true consumes every touch event, so the checkbox's own click handling never
        // runs.
        return true;
    }
}
