/*
 * Deletes the checked order notifications. Keys of selected are list positions. Every item is
 * collected first and then removed in one call, then deleted from the database. The selection is
 * cleared and the adapter refreshed. With nothing selected, it only shows an error toast.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;

import java.util.ArrayList;

class OrderNotificationDeleteClickListener implements View.OnClickListener {

    final OrderNotificationActivity orderNotificationActivity;

    OrderNotificationDeleteClickListener(OrderNotificationActivity orderNotificationActivity) {
        this.orderNotificationActivity = orderNotificationActivity;
    }

    @Override
    public void onClick(View v) {
        if (orderNotificationActivity.selected.size() > 0) {
            ArrayList<NotificationBean> needRemove = new ArrayList<NotificationBean>();
            // Items are resolved before removal. Example: keys 0 and 2 pick items 0 and 2.
            // Removing item 0 first would make position 2 point at the old item 3.
            for (int position : orderNotificationActivity.selected.keySet()) {
                needRemove.add(orderNotificationActivity.notifications.get(position));
            }
            orderNotificationActivity.notifications.removeAll(needRemove);
            DatabaseOps.deleteMessages(needRemove);
            // Old positions no longer match the shortened list, so the selection is emptied.
            orderNotificationActivity.selected.clear();
            orderNotificationActivity.adapter.notifyDataSetChanged();
            ToastUtil.showShort(orderNotificationActivity, orderNotificationActivity.getString(R.string.toast_delete_success));
        } else {
            ToastUtil.showShort(orderNotificationActivity, orderNotificationActivity.getString(R.string.toast_delete_not_choose_error));
        }
    }
}
