/*
 * Acts on the choice made in the dialog that a long press on a hotel row opens, using the row
 * position captured at that press.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class HotelDeleteConfirmListener implements DialogClickListener
{
    final HotelItemLongClickListener parent;
    private final int position;

    HotelDeleteConfirmListener(HotelItemLongClickListener longClickListener, int position)
    {
        super();
        parent = longClickListener;
        this.position = position;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object result)
    {
        // first option removes the long-pressed entry
        if(which == 0) {
	    	// The adapter is notified, the total recomputed and modified set, so the list, the
	    	// amount text and the save state stay in step.
	    	parent.owner.reportList.remove(position);
	    	parent.owner.adapter.notifyDataSetChanged();
	    	parent.owner.refreshAmount();
	    	parent.owner.modified = true;
		}
        dialog.dismiss();
    }
}
