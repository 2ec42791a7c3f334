/*
 * Click listener that deletes the selected notifications. The keys of selectedMap are positions in
 * items. Those entries are collected, removed from items and from the database, and then the
 * selection is cleared and the list redrawn. With nothing selected it only shows a toast.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

class TripNotificationDeleteClickListener implements View.OnClickListener {

    final TripNotificationActivity activity;
    
    TripNotificationDeleteClickListener(TripNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedMap.size() > 0) {
            // Beans are collected first and removed together with removeAll, so removing entries
            // cannot shift positions that are still being read.
            final ArrayList<NotificationBean> list = new ArrayList<NotificationBean>();
            final Iterator<Integer> iter = activity.selectedMap.keySet().iterator();
            while (iter.hasNext()) {
                list.add((NotificationBean) activity.items.get(iter.next()));
            }
            activity.items.removeAll(list);
            DatabaseOps.deleteMessages(list);
            // The stored positions no longer match once items has shrunk, so the whole selection
            // is cleared.
            activity.selectedMap.clear();
            activity.adapter.notifyDataSetChanged();
            ToastUtil.showShort(activity, activity.getString(R.string.toast_delete_success));
        } else
            ToastUtil.showShort(activity, activity.getString(R.string.toast_delete_not_choose_error));
    }
}
