package com.quavalia.etoou.activity;

import java.util.Collections;

import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SortComparator;

/**
 * Sorts all member lists in the background and notifies the UI when done.
 */
class CallTheRollSortTask implements Runnable {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /** Sort mode index. */
    private final int sortType;

    /**
     * @param activity owning activity instance
     * @param sortType sort mode index
     */
    CallTheRollSortTask(CallTheRollActivity activity, int sortType) {
        this.activity = activity;
        this.sortType = sortType;
    }

    @Override
    public void run() {
        // One comparator sorts every list, and every page gets the same sortType, so all tabs stay
        // in the same order.
        SortComparator comparator = new SortComparator(sortType);
        Collections.sort(activity.memberList, comparator);
        Collections.sort(activity.absentList, comparator);
        Collections.sort(activity.nonArrivalList, comparator);
        Collections.sort(activity.onArrivalList, comparator);
        activity.allPage.setSortType(sortType);
        activity.absentPage.setSortType(sortType);
        activity.nonArrivalPage.setSortType(sortType);
        activity.onArrivalPage.setSortType(sortType);
        // Refresh UI after sorting completes
        MessageSender.send(activity.handler, 44);
    }
}
