/*
 * Opens the shared notification detail screen for a tapped order notification. A separate thread
 * marks it read, while title, time, content and position go into the extras. The screen is started
 * for a result with request code 1, so its delete button returns the position to this activity.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.IntentUtil;

class OrderNotificationItemClickListener implements AdapterView.OnItemClickListener {

    final OrderNotificationActivity orderNotificationActivity;

    OrderNotificationItemClickListener(OrderNotificationActivity orderNotificationActivity) {
        this.orderNotificationActivity = orderNotificationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotificationBean item = orderNotificationActivity.notifications.get(position);
        new Thread(new OrderNotificationMarkReadRunnable(item)).start();//更改收取状态
        Bundle args = new Bundle();
        args.putString(orderNotificationActivity.getString(R.string.intent_key_title), item.getTitle());
        args.putString(orderNotificationActivity.getString(R.string.intent_key_time), item.getCreateTime());
        args.putString(orderNotificationActivity.getString(R.string.intent_key_content), item.getContent());
        // The detail screen returns this same position when its delete button is pressed.
        args.putInt(orderNotificationActivity.getString(R.string.intent_key_position), position);
        IntentUtil.startActivityForResult(orderNotificationActivity, NotificationInfoActivity.class, args, 1);
    }
}
