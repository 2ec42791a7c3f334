/*
 * Sorts the four member lists in place with one comparator built from the given sortType, on the
 * thread running it. It then hands the activity's sort type to each page and posts code 44, so
 * MassMsmHandler closes the loading dialog and refreshes the pages.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SortComparator;

import java.util.Collections;

class MassMsmSortRunnable implements Runnable {

    final MassMsmActivity massMsmActivity;
    private final int sortType;

    MassMsmSortRunnable(MassMsmActivity massMsmActivity, int sortType) {
        this.massMsmActivity = massMsmActivity;
        this.sortType = sortType;
    }

    @Override
    public void run() {
        // A single comparator is shared by all four sorts, so every list follows the same order.
        SortComparator sortComparator = new SortComparator(sortType);
        Collections.sort(massMsmActivity.allMembers, sortComparator);
        Collections.sort(massMsmActivity.absentMembers, sortComparator);
        Collections.sort(massMsmActivity.arrivedMembers, sortComparator);
        Collections.sort(massMsmActivity.notArrivedMembers, sortComparator);
        // The pages get the activity's sortType, not the one this runnable was given.
        massMsmActivity.pageAll.setSortType(massMsmActivity.sortType);
        massMsmActivity.pageNotArrived.setSortType(massMsmActivity.sortType);
        massMsmActivity.pageAbsent.setSortType(massMsmActivity.sortType);
        massMsmActivity.pageArrived.setSortType(massMsmActivity.sortType);
        // Posted only after all four sorts and page updates have finished.
        MessageSender.send(massMsmActivity.handler, 44);
    }
}
