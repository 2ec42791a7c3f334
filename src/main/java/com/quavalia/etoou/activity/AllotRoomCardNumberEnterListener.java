/*
 * Click handler for the dialog that gives a room card number to one unallotted entry. It trims the
 * typed number into the activity's shared inputCode and shows a toast if the number is empty or
 * already used. Otherwise it moves the bean from unallottedCards to allottedCards and adds the
 * number to usedCardNums. It then saves the number through DatabaseOps.updateRoomNum and refreshes
 * the tab titles and both fragments before closing the dialog.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ListSorter;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

class AllotRoomCardNumberEnterListener implements View.OnClickListener {

    final AllotRoomCardActivity activity;
    private final EditText input;
    private final int position;
    private final ItemSetBean itemSetBean;
    private final CustomDialog dialog;

    AllotRoomCardNumberEnterListener(AllotRoomCardActivity activity, EditText input, int pos, 
                                  ItemSetBean bean, CustomDialog dialog) {
        this.activity = activity;
        this.input = input;
        position = pos;
        itemSetBean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.inputCode = input.getText().toString().trim();
        if (activity.inputCode.equals("") || activity.inputCode == null) {
            ToastUtil.showShort(activity, activity.getString(R.string.dailog_allot_roomcard_title));
        } else {
            // usedCardNums holds numbers already in use, so one card number cannot go to two
            // rooms.
            if (activity.usedCardNums.contains(activity.inputCode))
                ToastUtil.showShort(activity, activity.getString(R.string.dailog_allot_roomcard_roomnum_exist));
            else {
                // Input equal to the dialog_allot_roomcard_roomnum string returns silently, so the
                // dialog stays open and the lists stay unchanged.
                if (activity.inputCode.equals(activity.getString(R.string.dailog_allot_roomcard_roomnum)))
                    return;
                // position must be the bean's current index in unallottedCards, because
                // remove(int) shifts the later entries down.
                activity.unallottedCards.remove(position);
                itemSetBean.setSubtitle(activity.inputCode);
                activity.usedCardNums.add(activity.inputCode);
                activity.allottedCards.add(itemSetBean);
                DatabaseOps.updateRoomNum(itemSetBean);
                activity.refreshTabTitles();
                // Only allottedCards is re-sorted. The new entry was added at its end, and
                // sortByName puts it in order before the fragments redraw.
                ListSorter.sortByName(activity.allottedCards);
                activity.allottedFragment.refresh();
                activity.unallottedFragment.refresh();
                dialog.dismiss();
            }
        }
    }
}
