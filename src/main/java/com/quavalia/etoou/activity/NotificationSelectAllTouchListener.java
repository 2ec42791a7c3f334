/*
 * Handles select-all on touch down rather than on click. Unchecked, it fills selectedMap with
 * every position from 0 to size minus one. Checked, it clears the map. Both branches set the box
 * and refresh the adapter.
 */
package com.quavalia.etoou.activity;

import android.view.MotionEvent;
import android.view.View;

class NotificationSelectAllTouchListener implements View.OnTouchListener {

    final NotificationActivity notificationActivity;

    NotificationSelectAllTouchListener(NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!notificationActivity.selectAllCheckBox.isChecked()) {
                notificationActivity.selectedMap.clear();
                for (int i = 0; i < notificationActivity.notifications.size(); i++) {
                    notificationActivity.selectedMap.put(i, true);
                }
                notificationActivity.selectAllCheckBox.setChecked(true);
                notificationActivity.adapter.notifyDataSetChanged();
            } else {
                notificationActivity.selectedMap.clear();
                notificationActivity.selectAllCheckBox.setChecked(false);
                notificationActivity.adapter.notifyDataSetChanged();
            }
        }
        // Returning true consumes every touch event, so the checkbox cannot toggle itself; only
        // the setChecked calls here change it.
        return true;
    }
}
