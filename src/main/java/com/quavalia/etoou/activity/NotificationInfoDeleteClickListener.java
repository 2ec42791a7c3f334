/*
 * Closes the notification detail screen with RESULT_OK. The result carries the position it was
 * opened with, stored under the same key NotificationItemClickListener used, so the calling screen
 * can tell which item to act on.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavalia.etoou.R;

class NotificationInfoDeleteClickListener implements View.OnClickListener {

    final NotificationInfoActivity notificationInfoActivity;

    NotificationInfoDeleteClickListener(NotificationInfoActivity notificationInfoActivity) {
        this.notificationInfoActivity = notificationInfoActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra(notificationInfoActivity.getString(R.string.intent_key_position), notificationInfoActivity.position);
        notificationInfoActivity.setResult(Activity.RESULT_OK, intent);
        notificationInfoActivity.finish();
    }
}
