/*
 * Shows one notification as three text views (title, content and time) inflated from
 * view_notification into this LinearLayout. setValues writes all three together.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;

public class NotificationView extends LinearLayout {

    private TextView titleText;
    private TextView contentText;
    private TextView timeText;
    private Context context;

    public NotificationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and added with default layout parameters, unlike IntervalView,
        // which passes MATCH_PARENT.
        addView(LayoutInflater.from(context).inflate(R.layout.view_notification, null));

        titleText = (TextView) findViewById(R.id.txt_title);
        contentText = (TextView) findViewById(R.id.txt_content);
        timeText = (TextView) findViewById(R.id.txt_time);
    }

    public void setValues(String title, String content, String time) {
        titleText.setText(title);
        contentText.setText(content);
        timeText.setText(time);
    }
}
