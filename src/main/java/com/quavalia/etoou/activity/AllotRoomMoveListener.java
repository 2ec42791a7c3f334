/*
 * Route callback that turns the given group into an allotted room. It adds a copy of the bean to
 * allottedRooms and empties the original's items. It then refreshes the tab titles and the
 * allotted list and stores the copy's group data.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.util.DatabaseOps;

class AllotRoomMoveListener implements OnRouteItemListener {

    final AllotRoomActivity activity;
    
    AllotRoomMoveListener(AllotRoomActivity activity) {
        this.activity = activity; 
    }

    @Override
    public void onRouteItem(int position, ItemSetBean bean) {
        final ItemSetBean roomBean = bean.copy();
        activity.allottedRooms.add(roomBean);
        bean.getItems().clear();
        activity.refreshTabTitles();
        activity.allottedFragment.refresh();
        DatabaseOps.updateMemberGroup(roomBean);
    }
}
