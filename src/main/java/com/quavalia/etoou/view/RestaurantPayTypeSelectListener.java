/*
 * Applies a pay type choice in the restaurant dialog by switching the amount and sign number rows
 * and writing the chosen label onto the pay type button.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class RestaurantPayTypeSelectListener implements DialogClickListener {

    final RestaurantFormClickListener owner;

    private final Button payTypeButton;

    private final String[] payTypes;

    private final View amountView;

    private final View signNumView;

    RestaurantPayTypeSelectListener(RestaurantFormClickListener owner, View amountView, View signNumView, Button payTypeButton, String[] payTypes) {
        this.owner = owner;
        this.amountView = amountView;
        this.signNumView = signNumView;
        this.payTypeButton = payTypeButton;
        this.payTypes = payTypes;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // Position 0 shows the amount row and every other position shows the sign number row. This
        // matches the enter rule that sets the amount to "0" for every pay type except 0.
        if (position == 0) {// 显示金额
            this.amountView.setVisibility(View.VISIBLE);
            this.signNumView.setVisibility(View.GONE);
        } else {
            this.amountView.setVisibility(View.GONE);
            this.signNumView.setVisibility(View.VISIBLE);
        }
        // The label is taken from payTypes by position, so the chooser must list payTypes in this
        // same order.
        this.payTypeButton.setText(this.payTypes[position]);
        dialog.dismiss();
    }
}
