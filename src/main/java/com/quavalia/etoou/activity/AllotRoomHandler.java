/*
 * Handler for the room allotment screen. Code 3 calls refreshLists, and code 44 hides the loading
 * dialog and refreshes the unallotted fragment.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.util.LoadingDialogUtil;

class AllotRoomHandler extends Handler {
    
    final AllotRoomActivity activity;

    AllotRoomHandler(AllotRoomActivity activity) {
        this.activity = activity; 
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                activity.refreshLists();
                break;
            case 44:
                LoadingDialogUtil.dismiss();
                activity.unallottedFragment.refresh();
            // Case 44 falls through to here, and this only breaks.
            default:
                break;
        }

    }
}
