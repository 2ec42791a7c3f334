/*
 * Dialog callback that takes the card number back from one allotted entry. It drops the entry at
 * position from allottedCards, frees its number in usedCardNums and blanks its subtitle. It then
 * returns the bean to unallottedCards, stores the change and refreshes the tab titles and both
 * lists.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ListSorter;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class AllotRoomCardRemoveListener implements DialogClickListener {
    
    final AllotRoomCardActivity activity;
    private final int position;
    private final ItemSetBean itemSetBean;

    AllotRoomCardRemoveListener(AllotRoomCardActivity activity, int pos, ItemSetBean bean) {
        this.activity = activity;
        position = pos;
        itemSetBean = bean;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object value) {
        activity.allottedCards.remove(position);
        // The number must leave usedCardNums before the subtitle is blanked, because the subtitle
        // is the value kept in that collection.
        activity.usedCardNums.remove(itemSetBean.getSubtitle());
        itemSetBean.setSubtitle("");
        activity.unallottedCards.add(itemSetBean);
        DatabaseOps.updateRoomNum(itemSetBean);
        activity.refreshTabTitles();
        ListSorter.sortByName(activity.allottedCards);
        activity.allottedFragment.refresh();
        activity.unallottedFragment.refresh();
        dialog.dismiss();
    }
}
