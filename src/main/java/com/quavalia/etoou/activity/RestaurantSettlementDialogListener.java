/*
 * Applies a chosen settlement option by putting its text on the button that opened the list, then
 * closes the dialog.
 */
package com.quavalia.etoou.activity;

import android.widget.Button;

import java.util.ArrayList;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class RestaurantSettlementDialogListener implements DialogClickListener {
    final RestaurantSettlementClickListener parent;
    private final Button button;
    private final ArrayList items;

    RestaurantSettlementDialogListener(RestaurantSettlementClickListener parent, Button button, ArrayList items) {
        this.parent = parent;
        this.button = button;
        this.items = items;
    }

    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        // The choice is kept only as the button's text; no field on the activity is set, and items
        // must hold CharSequence values.
        button.setText((CharSequence) items.get(position));
        dialog.dismiss();
    }
}
