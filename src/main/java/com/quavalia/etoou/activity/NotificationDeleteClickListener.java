/*
 * Deletes the checked notifications. selectedMap keys are list positions. Every item is collected
 * first and then removed in one call, then deleted from the database. The selection is cleared and
 * the adapter refreshed. With nothing selected, it only shows an error toast.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;

import java.util.ArrayList;

class NotificationDeleteClickListener implements View.OnClickListener {

    final NotificationActivity notificationActivity;

    NotificationDeleteClickListener(NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
    }

    @Override
    public void onClick(View v) {
        if (notificationActivity.selectedMap.size() > 0) {
            ArrayList<NotificationBean> needRemove = new ArrayList<NotificationBean>();
            // Items are resolved before any removal. Example: keys 1 and 3 in a five-item list
            // pick items 1 and 3. Removing item 1 first would make position 3 point at the old
            // item 4.
            for (int position : notificationActivity.selectedMap.keySet()) {
                needRemove.add(notificationActivity.notifications.get(position));
            }
            notificationActivity.notifications.removeAll(needRemove);
            DatabaseOps.deleteMessages(needRemove);
            // The old positions are stale after removal, so the map must be emptied.
            notificationActivity.selectedMap.clear();
            notificationActivity.adapter.notifyDataSetChanged();
            ToastUtil.showShort(notificationActivity, notificationActivity.getString(R.string.toast_delete_success));
        } else {
            ToastUtil.showShort(notificationActivity, notificationActivity.getString(R.string.toast_delete_not_choose_error));
        }
    }
}
