/*
 * Confirmed-reallot callback that breaks up one allotted room. It removes the room at position
 * from allottedRooms and returns its members to unallottedRooms. It re-sorts them with a
 * SortComparator built from the current tabIndex and clears the room's allocation in the database.
 * Finally it refreshes the tab titles and both fragments, reaching the activity through the
 * reallot listener that opened the dialog.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.SortComparator;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

import java.util.Collections;

class AllotRoomReallotConfirmListener implements DialogClickListener {

    final AllotRoomReallotListener listener;
    private final int position;
    private final ItemSetBean bean;

    AllotRoomReallotConfirmListener(AllotRoomReallotListener listener, int pos, ItemSetBean room) {
        this.listener = listener;
        position = pos;
        bean = room;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object value) {
        listener.activity.allottedRooms.remove(position);
        listener.activity.unallottedRooms.addAll(bean.getItems());
        final SortComparator comparator = new SortComparator(listener.activity.tabIndex);
        Collections.sort(listener.activity.unallottedRooms, comparator);
        // The bean's items are still intact here, because only the list entry was removed, so the
        // database clear sees the room's full member set.
        DatabaseOps.clearRoomAllocation(bean);
        listener.activity.refreshTabTitles();
        listener.activity.allottedFragment.refresh();
        // rebuildIndex runs before refresh so the fragment shows the re-sorted unallotted list.
        listener.activity.unallottedFragment.rebuildIndex();
        listener.activity.unallottedFragment.refresh();
        dialog.dismiss();
    }
}
