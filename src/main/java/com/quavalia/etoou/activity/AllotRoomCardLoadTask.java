package com.quavalia.etoou.activity;

import android.text.TextUtils;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

import java.util.ArrayList;

/**
 * Groups members into room cards by memberGroup2, runs on a background thread, and ends by sending
 * message 3 to the handler.
 */
class AllotRoomCardLoadTask implements Runnable {

    final AllotRoomCardActivity activity;

    AllotRoomCardLoadTask(AllotRoomCardActivity allotRoomCardActivity) {
        activity = allotRoomCardActivity;
    }

    @Override
    public void run() {
        ArrayList<MemberBean> members = DatabaseOps.getMembers();
        if (!members.isEmpty()) {
            for (MemberBean member : members) {
                // A member is skipped if its roll-call status is "0" or its memberGroup is empty or not
                // positive. A non-numeric memberGroup throws NumberFormatException here.
                if (!member.getRollCallStatus().equals("0")
                        && !TextUtils.isEmpty(member.getMemberGroup())
                        && Integer.parseInt(member
                        .getMemberGroup()) > 0) {
                    // Keeps each distinct room number once, in the order first seen.
                    if (!activity.usedCardNums.contains(member
                            .getRoomNum())) {
                        activity.usedCardNums.add(member
                                .getRoomNum()); // 存储分房状态
                    }
                    if (!activity.cardMap.containsKey(member
                            .getMemberGroup())) {
                        // The first member of a group fixes the card's title, subtitle and regainCardStatus.
                        // Later members are only appended.
                        ItemSetBean itemSet = new ItemSetBean();
                        itemSet.setTitle(member.getMemberGroup());
                        itemSet.setSubtitle(member.getRoomNum());
                        itemSet.getItems().add(member);
                        activity.cards.add(itemSet);
                        itemSet.setRegainCardStatus(member.getRegainCardStatus());
                        // Records the new card's index, which is size minus 1 right after the add,
                        // so the first card maps to 0.
                        activity.cardMap.put(member.getMemberGroup(),
                                activity.cards.size() - 1);
                    } else {
                        ((ItemSetBean) activity.cards.get(((Integer) activity.cardMap
                                .get(member.getMemberGroup())).intValue()))
                                .getItems().add(member);
                    }
                }
            }
        }
        if (!activity.cards.isEmpty()) {
            // The card list is split only when it is non-empty; the handler is notified either
            // way.
            activity.splitCards();
        }

        MessageSender.send(activity.handler, 3);
    }
}
