/*
 * Receives the result of the account edit dialog for a ReportAccountListView and updates the list
 * to match.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ReportAccountEditListener implements DialogClickListener {
    final ReportAccountListView owner;

    ReportAccountEditListener(ReportAccountListView reportAccountListView) {
        this.owner = reportAccountListView;   //constructor where we pass parent instance
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        // Result 0 adds the returned bean as a new row; addItem also refreshes the total and sets
        // changed.
        if (position == 0) {
            this.owner.addItem((ReportAccountBean) data);
        } else {
            // Any other result adds nothing. It redraws the rows, recomputes the total from the
            // current items and flags the view changed.
            this.owner.adapter.notifyDataSetChanged();
            this.owner.updateTotal();
            this.owner.changed = true;
        }
        dialog.dismiss();
    }
}
