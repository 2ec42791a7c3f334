/*
 * Reacts to a member being chosen by sending code 10 to the allot-car activity's handler; the
 * chosen member itself is not passed on.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnMemberListener;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.MessageSender;

class AllotCarMemberChosenListener implements OnMemberListener {
    final AllotCarActivity activity;

    AllotCarMemberChosenListener(AllotCarActivity allotCarActivity) {
        activity = allotCarActivity;
    }

    @Override
    public void onMemberChosen(MemberBean member) {
        MessageSender.send(activity.handler, 10);
    }
}
