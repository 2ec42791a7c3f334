package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Dismisses the current dialog.
 */
class AllotRoomCardCodeDismissListener implements DialogClickListener {

    /** Owning activity instance. */
    final AllotRoomCardActivity activity;

    /**
     * @param activity owning activity instance
     */
    AllotRoomCardCodeDismissListener(AllotRoomCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Only dismisses; the activity, the choice index and the data argument are all ignored.
        dialog.dismiss();
    }
}
