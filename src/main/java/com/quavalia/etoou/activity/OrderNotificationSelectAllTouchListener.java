/*
 * Runs select-all for the order notification list on touch down. Unchecked, it puts every position
 * from 0 to size minus one into selected. Checked, it clears the map. Both branches update the box
 * and refresh the adapter.
 */
package com.quavalia.etoou.activity;

import android.view.MotionEvent;
import android.view.View;

class OrderNotificationSelectAllTouchListener implements View.OnTouchListener {

    final OrderNotificationActivity orderNotificationActivity;

    OrderNotificationSelectAllTouchListener(OrderNotificationActivity orderNotificationActivity) {
        this.orderNotificationActivity = orderNotificationActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!orderNotificationActivity.checkAll.isChecked()) {
                orderNotificationActivity.selected.clear();
                for (int i = 0; i < orderNotificationActivity.notifications.size(); i++) {
                    orderNotificationActivity.selected.put(i, true);
                }
                orderNotificationActivity.checkAll.setChecked(true);
                orderNotificationActivity.adapter.notifyDataSetChanged();
            } else {
                orderNotificationActivity.selected.clear();
                orderNotificationActivity.checkAll.setChecked(false);
                orderNotificationActivity.adapter.notifyDataSetChanged();
            }
        }
        // Consuming every event stops the checkbox from toggling itself; only the setChecked calls
        // above change its state.
        return true;
    }
}
