/*
 * Applies a scope pick: it shows the chosen label, resets paging to page 1 with an empty list,
 * reloads for the current type and closes the dialog. The label text is what getScope later reads.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ScopeSelectListener implements DialogClickListener {
    final OrderSearchView owner;

    ScopeSelectListener(OrderSearchView view) {
        owner = view;
    }

    public void onDialogResult(CustomDialog dialog, int position, Object tag) {
        owner.scopeButton.setText(owner.scopeNames[position]);
        owner.page = 1;
        owner.orders.clear();
        if (1 == owner.type) {
            owner.loadTicketOrders();
        } else if (2 == owner.type) {
            owner.loadRestaurantOrders();
        }
        dialog.dismiss();
    }
}
