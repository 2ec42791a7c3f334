/*
 * Dialog callback that calls saveChanges before it dismisses the dialog, then finishes the
 * activity only when finishOnDismiss is true; saving first stores the edits even when the screen
 * closes.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ReportAccountSaveDialogListener implements DialogClickListener {
	final ReportAccountActivity activity;
    private final boolean finishOnDismiss;

    ReportAccountSaveDialogListener(ReportAccountActivity activity, boolean finishOnDismiss) {
        super();
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
	public void onDialogResult(CustomDialog dialog, int which, Object model) {

        activity.saveChanges();
        dialog.dismiss();
        if (finishOnDismiss)
            activity.finish();
	}
}
