/*
 * Opens the detail screen for the tapped notification. A separate thread marks the item read,
 * while title, time, content and list position go into the extras. The screen is started for a
 * result with request code 1, and its delete button sends the position back under that code.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.IntentUtil;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {

    final NotificationActivity notificationActivity;

    NotificationItemClickListener(NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotificationBean item = notificationActivity.notifications.get(position);
        // Marking read runs in parallel with opening the screen; nothing here waits for it.
        new Thread(new NotificationMarkReadRunnable(item)).start();
        Bundle args = new Bundle();
        args.putString(notificationActivity.getString(R.string.intent_key_title), item.getTitle());
        args.putString(notificationActivity.getString(R.string.intent_key_time), item.getCreateTime());
        args.putString(notificationActivity.getString(R.string.intent_key_content), item.getContent());
        // NotificationInfoDeleteClickListener returns this position with RESULT_OK.
        args.putInt(notificationActivity.getString(R.string.intent_key_position), position);
        IntentUtil.startActivityForResult(notificationActivity, NotificationInfoActivity.class, args, 1);
    }
}
