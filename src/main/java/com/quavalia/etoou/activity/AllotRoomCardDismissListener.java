/*
 * Click handler that closes the dialog passed in at construction and does nothing else, leaving
 * the room-card activity as it is.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.widgets.CustomDialog;

class AllotRoomCardDismissListener implements View.OnClickListener {

    private final CustomDialog dialog;
    final AllotRoomCardActivity activity;

    AllotRoomCardDismissListener(AllotRoomCardActivity allotRoomCardActivity, CustomDialog customDialog) {
        activity = allotRoomCardActivity;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
