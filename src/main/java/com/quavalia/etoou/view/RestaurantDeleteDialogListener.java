/*
 * Handles the delete confirmation for a restaurant row. When option 0 is chosen, it removes the
 * row from RestaurantTabView's list and refreshes the list and total.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class RestaurantDeleteDialogListener implements DialogClickListener {

    final RestaurantItemLongClickListener owner;

    private final int position;

    RestaurantDeleteDialogListener(RestaurantItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // Here position is the chosen option, while this.position is the list row from the long
        // press. The dialog closes for any option.
        if (position == 0) {
            this.owner.view.reportAccounts.remove(this.position);
            this.owner.view.adapter.notifyDataSetChanged();
            this.owner.view.refreshAmount();
            // changed stays true until saveAll next runs.
            this.owner.view.changed = true;
        }
        dialog.dismiss();
    }
}
