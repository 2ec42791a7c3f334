package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

/**
 * Shows the settlement list; the dialog listener writes the chosen text back into the same button.
 */
class RestaurantSettlementClickListener implements View.OnClickListener {
    final RestaurantActivity activity;
    private final Button button;
    private final ArrayList items;

    RestaurantSettlementClickListener(RestaurantActivity activity, Button button, ArrayList items) {
        this.activity = activity;
        this.button = button;
        this.items = items;
    }

    public void onClick(View v) {
        // The button is shared with the dialog listener, which overwrites its text, so the next
        // click passes the last choice as the dialog text.
        DialogUtils.showListDialog(activity, button.getText().toString(), items, new RestaurantSettlementDialogListener(this, button, items));
    }
}
