/*
 * Item click handler for the notification list. It marks the tapped notification read on a new
 * thread. It then opens NotificationInfoActivity with the notification's title, time, content and
 * list position, using request code 1 so that the result returns to this activity.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.IntentUtil;

class TripNotificationItemClickListener implements AdapterView.OnItemClickListener {

    final TripNotificationActivity activity;
    
    TripNotificationItemClickListener(TripNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        final NotificationBean bean = (NotificationBean) activity.items.get(which);
        (new Thread(new TripNotificationMarkReadTask(bean))).start();
        final Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.intent_key_title), bean.getTitle());
        bundle.putString(activity.getString(R.string.intent_key_time), bean.getCreateTime());
        bundle.putString(activity.getString(R.string.intent_key_content), bean.getContent());
        bundle.putInt(activity.getString(R.string.intent_key_position), which);
        IntentUtil.startActivityForResult(activity, NotificationInfoActivity.class, bundle, 1);
    }
}
