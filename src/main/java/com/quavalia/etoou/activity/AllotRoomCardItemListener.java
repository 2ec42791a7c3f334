/*
 * Routes a tapped room item by the activity's current tab, which AllotRoomCardModeListener sets:
 * tab 0 opens the keyboard dialog, tab 1 asks to confirm re-allotting, and any other tab ignores
 * the tap.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.model.ItemSetBean;

class AllotRoomCardItemListener implements OnRouteItemListener {

    final AllotRoomCardActivity activity;

    AllotRoomCardItemListener(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void onRouteItem(int position, ItemSetBean itemSet) {
        switch (activity.tabIndex) {
            case 0:
                activity.showKeyboardDialog(position, itemSet);
                break;
            case 1:
                activity.confirmReAllot(position, itemSet);
                break;
            default:
                break;
        }
    }
}
