package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Dismisses the current dialog without further action.
 */
class CallTheRollDismissListener implements DialogClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollDismissListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Closes the dialog without changing any member data.
        dialog.dismiss();
    }
}
