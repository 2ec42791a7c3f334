/*
 * Route callback that asks for confirmation before reallotting a room. It shows a message dialog
 * with the prompt and warning strings. It passes position and bean on to an
 * AllotRoomReallotConfirmListener, which does the work when the dialog reports a result.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.util.DialogUtils;

class AllotRoomReallotListener implements OnRouteItemListener {

    final AllotRoomActivity activity;
    
    AllotRoomReallotListener(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRouteItem(int position, ItemSetBean bean) {
        DialogUtils.showMessageDialog(activity, activity.getString(R.string.prompt),
                                      activity.getString(R.string.warning_sure_reallot_room),
                                      new AllotRoomReallotConfirmListener(this, position, bean));
    }
}
