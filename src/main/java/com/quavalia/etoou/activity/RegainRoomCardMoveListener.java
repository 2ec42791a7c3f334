/*
 * Confirmed-dialog callback that moves one card group from the regained list back to the
 * unregained list. It uses the position and group captured when the dialog was built, sets the
 * status to "0", and stores it through DatabaseOps. Then it updates the tab titles, re-sorts both
 * lists and refreshes both views.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/*
 * 对话框确认后将项目移回未回收列表
 */
class RegainRoomCardMoveListener implements DialogClickListener {
	final RegainRoomCardActivity activity;
	
    private final int position;
    private final ItemSetBean group;

    RegainRoomCardMoveListener(RegainRoomCardActivity activity, int position, ItemSetBean group) {
        super();
        this.activity = activity;
        this.position = position;
        this.group = group;
    }

    @Override
	public void onDialogResult(CustomDialog dialog, int which, Object model) {
		// position was fixed when the dialog was built, so regainedCards must be unchanged while
		// the dialog is open or the wrong entry is removed.
		activity.regainedCards.remove(position);
		group.setRegainCardStatus("0");
		activity.unregainedCards.add(group);
		DatabaseOps.updateRegainCardStatus(group);
		activity.updateTabTitles();
		activity.sortCardLists(activity.unregainedCards, activity.regainedCards);
		activity.regainedView.refresh();
		activity.unregainedView.refresh();
		dialog.dismiss();
	}
}
