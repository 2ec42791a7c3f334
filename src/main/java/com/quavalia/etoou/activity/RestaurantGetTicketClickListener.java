/*
 * Opens a list dialog of the ticket options, titled with the button's current text. The button,
 * options and extra layout go to RestaurantGetTicketDialogListener, so the choice can update them.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

class RestaurantGetTicketClickListener implements View.OnClickListener {
    final RestaurantActivity activity;
    private final Button button;
    private final ArrayList items;
    private final LinearLayout layout;

    RestaurantGetTicketClickListener(RestaurantActivity activity, Button button, ArrayList items, LinearLayout layout) {
        this.activity = activity;
        this.button = button;
        this.items = items;
        this.layout = layout;
    }

    public void onClick(View v) {
        // A new dialog listener is built on each click, and all of them share the same button,
        // items and layout.
        DialogUtils.showListDialog(activity, button.getText().toString(), items, new RestaurantGetTicketDialogListener(this, layout, button, items));
    }
}
