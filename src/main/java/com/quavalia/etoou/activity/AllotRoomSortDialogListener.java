/*
 * Dialog callback for choosing how the room lists are sorted. It stores the chosen index in
 * tabIndex, reloads the rooms with it and shows the chosen value's text on the title bar's right
 * spinner.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class AllotRoomSortDialogListener implements DialogClickListener {

    final AllotRoomActivity activity;
    
    AllotRoomSortDialogListener(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object value) {
        // Only indexes 0 to 2 change tabIndex. Any other index keeps the previous order, but
        // loadRooms still runs.
        switch (which) {
            case 0:
                activity.tabIndex = 0;
                break;
            case 1:
                activity.tabIndex = 1;
                break;
            case 2: 
                activity.tabIndex = 2;
                break;
            default:
                break;
        }
        activity.loadRooms(activity.tabIndex);
        activity.titleBar.setRightSpinnerText(value.toString());
        dialog.dismiss();
    }
}
