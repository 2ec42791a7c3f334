/*
 * Starts the activity's upload when the confirm dialog answers. It reaches the activity through
 * the click listener that built it.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ReportAccountResultInfoDialogListener implements DialogClickListener {

    final ReportAccountResultInfoClickListener parent;

    ReportAccountResultInfoDialogListener(ReportAccountResultInfoClickListener parent) {
        this.parent = parent;
    }

    /**
     * Every position starts the upload, and the dialog is not dismissed here.
     */
    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        parent.activity.uploadReport();
    }
}
