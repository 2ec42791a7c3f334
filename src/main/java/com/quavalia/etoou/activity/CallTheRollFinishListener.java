package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Dismisses the dialog and finishes the roll-call activity.
 */
class CallTheRollFinishListener implements DialogClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollFinishListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Dismissed before finishing, so the dialog's window does not outlive the activity.
        dialog.dismiss();
        activity.finish();
    }
}
