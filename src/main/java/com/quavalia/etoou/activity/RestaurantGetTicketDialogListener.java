/*
 * Applies a chosen ticket option. The first option hides the extra layout and the second shows it.
 * Then the chosen position is stored on the activity and the option's text is put on the button
 * before the dialog closes.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class RestaurantGetTicketDialogListener implements DialogClickListener {
    final RestaurantGetTicketClickListener parent;
    private final LinearLayout layout;
    private final Button button;
    private final ArrayList items;

    RestaurantGetTicketDialogListener(RestaurantGetTicketClickListener parent, LinearLayout layout, Button button, ArrayList items) {
        this.parent = parent;
        this.layout = layout;
        this.button = button;
        this.items = items;
    }

    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        // Positions other than 0 and 1 leave the layout's visibility as it is.
        switch (position) {
            case 0:
                // first option hides the extra layout
                if (layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // second option shows it when gone or invisible
                if ((View.GONE == layout.getVisibility()) || (View.INVISIBLE == layout.getVisibility())) {
                    layout.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The activity keeps the position as a string, so choosing the second option stores "1".
        parent.activity.getTicketValue = String.valueOf(position);
        // items must hold CharSequence values, since the chosen entry is cast to one for the
        // button text.
        button.setText((CharSequence) items.get(position));
        dialog.dismiss();
    }
}
