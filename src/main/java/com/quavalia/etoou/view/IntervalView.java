/*
 * Shows one interval row as three text views (interval, price and surplus) inflated from
 * view_interval. setValues writes all three at once.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;

public class IntervalView extends RelativeLayout {

    private TextView intervalText;
    private TextView priceText;
    private TextView surplusText;
    private Context context;

    public IntervalView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inflated layout is added with MATCH_PARENT in both directions, so it fills this view
        // instead of taking default wrap-content parameters.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(LayoutInflater.from(context).inflate(R.layout.view_interval, null), params);

        // findViewById on this view finds these children only because the layout was added in the
        // step before.
        intervalText = (TextView) findViewById(R.id.txt_interval);
        priceText = (TextView) findViewById(R.id.txt_price);
        surplusText = (TextView) findViewById(R.id.txt_surplus);
    }

    public void setValues(String interval, String price, String surplus) {
        intervalText.setText(interval);
        priceText.setText(price);
        surplusText.setText(surplus);
    }
}
