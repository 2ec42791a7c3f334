/*
 * Acts on the long-press menu for one roll member: the first entry deletes that member, and any
 * choice closes the menu.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class RollManagerDeleteDialogListener implements DialogClickListener {
    final RollManagerItemLongClickListener parent;
    private final int position;

    RollManagerDeleteDialogListener(RollManagerItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onDialogResult(CustomDialog dialog, int index, Object data) {
        switch (index) {
            case 0:
                // position was captured at the long press, so it must still index the same member
                // in members when the choice is made.
                parent.activity.deleteMember(parent.activity.members.get(position));
                break;
        }

        dialog.dismiss();
    }
}
