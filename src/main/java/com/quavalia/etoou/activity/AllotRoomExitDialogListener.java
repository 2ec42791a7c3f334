/*
 * Dialog callback that closes the dialog first and then finishes the activity, whatever button
 * index or value the dialog reports.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class AllotRoomExitDialogListener implements DialogClickListener {

    final AllotRoomActivity activity;
    
    AllotRoomExitDialogListener(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object value) {
        dialog.dismiss();
        activity.finish();
    }
}
