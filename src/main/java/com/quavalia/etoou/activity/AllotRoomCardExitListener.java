/*
 * Dialog result handler that ignores which button and data it gets, dismisses the dialog first and
 * then finishes the room-card activity, so the dialog closes before the screen goes.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class AllotRoomCardExitListener implements DialogClickListener {

    final AllotRoomCardActivity activity;


    AllotRoomCardExitListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which,
                        Object data) {
        dialog.dismiss();
        activity.finish();
    }

}
