package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

/**
 * Shows the dining time list under the button's current text; the chosen entry is applied by the
 * dialog listener.
 */
class RestaurantDiningTimeClickListener implements View.OnClickListener {
    final RestaurantActivity activity;
    private final Button button;
    /**
     * These items are only shown in the dialog. The choice is resolved against restaurantInfo's
     * list, so this list must match it in order and length.
     */
    private final ArrayList items;

    RestaurantDiningTimeClickListener(RestaurantActivity activity, Button button, ArrayList items) {
        this.activity = activity;
        this.button = button;
        this.items = items;
    }

    public void onClick(View v) {
        DialogUtils.showListDialog(activity, button.getText().toString(), items, new RestaurantDiningTimeDialogListener(this, button));
    }
}
