/*
 * Handles the delete confirmation raised by ItemDeleteLongClickListener. When option 0 is chosen,
 * it removes the long-pressed row from OtherAccountView's accounts and refreshes the list and
 * total.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ItemDeleteDialogListener implements DialogClickListener {

    final ItemDeleteLongClickListener owner;

    private final int position;

    ItemDeleteDialogListener(ItemDeleteLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // The dialog's position is the chosen option, while this.position is the list row saved at
        // long-press time. The dialog closes for any option.
        if (position == 0) {
            this.owner.owner.accounts.remove(this.position);
            this.owner.owner.accountAdapter.notifyDataSetChanged();
            this.owner.owner.updateTotal();
            this.owner.owner.dirty = true;
        }
        dialog.dismiss();
    }
}
