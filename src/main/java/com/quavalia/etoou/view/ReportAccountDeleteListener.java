/*
 * Applies the delete menu opened by a long press on an account row. The row position captured at
 * press time decides which entry is removed.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ReportAccountDeleteListener implements DialogClickListener {
    final ReportAccountItemLongClickListener parent;
    private final int position;

    ReportAccountDeleteListener(ReportAccountItemLongClickListener reportAccountItemLongClickListener, int position) {
        this.parent = reportAccountItemLongClickListener;   //constructor where we pass parent instance
        this.position = position;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Index 0 is the first entry of oper_delete_array; any other choice only closes the
        // dialog.
        if (which == 0) {
            // position is a primitive int, so ArrayList.remove removes by index. The total is
            // recomputed and the view is marked changed afterwards.
            this.parent.owner.items.remove(this.position);
            this.parent.owner.adapter.notifyDataSetChanged();

            this.parent.owner.updateTotal();

            this.parent.owner.changed = true;
        }
        dialog.dismiss();
    }
}
