/*
 * Displays one dining time and price pair, inflated from view_dining_time into this layout;
 * callers fill it with setInfo.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;

/**************************************************************************************************
 * 就餐时间视图
 *************************************************************************************************/
public class DiningTimeView extends RelativeLayout {
    private Context context;

    private TextView timeText;
    private TextView priceText;

    public DiningTimeView(Context context) {
        super(context);

        this.context = context;

        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so the layout params on its own root are not
        // applied; these MATCH_PARENT params make the content fill this view instead.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_dining_time, null);
        addView(contentView, layoutParams);

        // Looked up after addView, since findViewById searches this view's children.
        timeText = (TextView) findViewById(R.id.txt_dining_time);
        priceText = (TextView) findViewById(R.id.txt_price);
    }

    public void setInfo(String time, String price) {
        timeText.setText(time);
        priceText.setText(price);
    }
}
