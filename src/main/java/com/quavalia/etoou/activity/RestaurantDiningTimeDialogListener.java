package com.quavalia.etoou.activity;

import android.widget.Button;

import com.quavalia.etoou.model.DiningTimeBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * The position indexes the restaurant's dining-time list, not the list shown in the dialog, so the
 * two lists must keep the same order.
 */
class RestaurantDiningTimeDialogListener implements DialogClickListener {
    final RestaurantDiningTimeClickListener parent;
    private final Button button;

    RestaurantDiningTimeDialogListener(RestaurantDiningTimeClickListener parent, Button button) {
        this.parent = parent;
        this.button = button;
    }

    /**
     * A position outside restaurantInfo's list, or an element that is not a DiningTimeBean, throws
     * before anything is stored.
     */
    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        // Stores the dining-time id for the order, while the button shows its name.
        parent.activity.diningTime = ((DiningTimeBean) parent.activity.restaurantInfo.getList().get(position)).getId();
        button.setText(((DiningTimeBean) parent.activity.restaurantInfo.getList().get(position)).getName());
        // The dialog closes only after both the id and the label are set.
        dialog.dismiss();
    }
}
