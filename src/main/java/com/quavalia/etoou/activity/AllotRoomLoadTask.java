/*
 * Background task that builds the room allotment lists from the stored members and then posts
 * message 3 to the activity handler. Members with a positive group number are gathered into one
 * ItemSetBean per group in allottedRooms. roomMap maps each group string to that bean's index, and
 * all other members go to unallottedRooms. allottedRooms is sorted with RoomGroupComparator before
 * the message is sent.
 */
package com.quavalia.etoou.activity;

import android.text.TextUtils;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.RoomGroupComparator;

import java.util.ArrayList;
import java.util.Collections;

class AllotRoomLoadTask implements Runnable {
    
    final AllotRoomActivity activity;

    AllotRoomLoadTask(AllotRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ArrayList<MemberBean> members = DatabaseOps.getMembers();
        if (!members.isEmpty()) {
            // Only unallottedRooms is cleared here. allottedRooms and roomMap keep any entries
            // they already held.
            activity.unallottedRooms.clear();
            for (int index = 0; index < members.size(); index++) {
                MemberBean memberBean =  members.get(index);
                // Absent (status "0") members are skipped and not counted; totalCount adds on to any earlier
                // value.
                if (!memberBean.getRollCallStatus().equals("0")) {
                    activity.totalCount++;
                    // Members with a positive room number are grouped by room, the rest stay unallotted
                    if (!TextUtils.isEmpty(memberBean.getMemberGroup())
                        && Integer.parseInt(memberBean.getMemberGroup()) > 0) {
                        if (!activity.roomMap.containsKey(memberBean.getMemberGroup())) {
                            final ItemSetBean itemSetBean = new ItemSetBean();
                            itemSetBean.setTitle(memberBean.getMemberGroup());
                            itemSetBean.setSubtitle(memberBean.getRoomNum());
                            itemSetBean.getItems().add(memberBean);
                            activity.allottedRooms.add(itemSetBean);
                            // The stored index is the new bean's slot right after adding, so the
                            // third group created maps to 2. Later members of that group are added
                            // to that bean.
                            activity.roomMap.put(memberBean.getMemberGroup(), activity.allottedRooms.size() - 1);
                            continue;
                        }
                        ((ItemSetBean) activity.allottedRooms.get((Integer) activity.roomMap.get(memberBean.getMemberGroup()))).getItems().add(memberBean);
                        continue;
                    }
                    activity.unallottedRooms.add(memberBean);
                }
            }
        }
        final RoomGroupComparator comparator = new RoomGroupComparator();
        // Sorting runs only after the loop, because the loop looks beans up by their insertion
        // index through roomMap.
        Collections.sort(activity.allottedRooms, comparator);
        // Message 3 is sent even when no members were found, so the screen always refreshes once
        // the task ends normally.
        MessageSender.send(activity.handler, 3);
    }
}
