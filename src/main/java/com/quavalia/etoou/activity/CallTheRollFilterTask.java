package com.quavalia.etoou.activity;

import java.util.ArrayList;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.MessageSender;

/**
 * Updates a member's roll-call status in the local list and refreshes the tabs.
 */
class CallTheRollFilterTask implements Runnable {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /** Member bean with the new status to apply. */
    private final MemberBean item;

    /**
     * @param activity owning activity instance
     * @param item member bean carrying the new status
     */
    CallTheRollFilterTask(CallTheRollActivity activity, MemberBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // All three status lists are rebuilt from memberList on every call, so each member appears
        // in at most one of them.
        activity.absentList.clear();
        activity.onArrivalList.clear();
        activity.nonArrivalList.clear();
        for (MemberBean member : (ArrayList<MemberBean>) activity.memberList) {
            if (item.getMemberId().equals(member.getMemberId())) {
                // The matching member takes the new status; members whose status is outside "0",
                // "1", "2" and "-1" end up in no list.
                member.setRollCallStatus(item.getRollCallStatus());
            }
            // Re-classify into the appropriate list based on status
            if (member.getRollCallStatus().equals("0")) {
                activity.absentList.add(member);
            } else if (member.getRollCallStatus().equals("1")) {
                activity.onArrivalList.add(member);
            } else if (member.getRollCallStatus().equals("2")
                    || member.getRollCallStatus().equals("-1")) {
                activity.nonArrivalList.add(member);
            }
        }
        activity.absentPage.rebuildIndex();
        activity.nonArrivalPage.rebuildIndex();
        activity.onArrivalPage.rebuildIndex();
        // Code 45 hides the loading dialog and refreshes the screen.
        MessageSender.send(activity.handler, 45);
    }
}
