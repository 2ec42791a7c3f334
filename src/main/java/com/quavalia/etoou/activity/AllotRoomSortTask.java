/*
 * Task that sorts unallottedRooms with a SortComparator for sortType and passes the activity's
 * tabIndex to the unallotted fragment as its sort type. It then posts message 44, so the handler
 * hides the loading dialog and redraws the list.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SortComparator;

import java.util.Collections;

class AllotRoomSortTask implements Runnable {

    final AllotRoomActivity activity;
    private final int sortType;

    AllotRoomSortTask(AllotRoomActivity activity, int sortType) {
        this.activity = activity;
        this.sortType = sortType;
    }

    @Override
    public void run() {
        final SortComparator sortComparator = new SortComparator(sortType);
        Collections.sort(activity.unallottedRooms, sortComparator);
        activity.unallottedFragment.setSortType(activity.tabIndex);
        MessageSender.send(activity.handler, 44);
    }
}
