/*
 * Opens an operation dialog with the oper_delete_array options for a long-pressed hotel row, and
 * hands the row position to a HotelDeleteConfirmListener that carries out the choice.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

class HotelItemLongClickListener implements AdapterView.OnItemLongClickListener
{

    final HotelReportView owner;

    HotelItemLongClickListener(HotelReportView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
    	// Passing this lets the confirm listener reach the owning HotelReportView through owner.
    	DialogUtils.showSelectOperDialog(owner.context, owner.context.getResources().getStringArray(R.array.oper_delete_array), new HotelDeleteConfirmListener(this, position));
        // Returns true, so the long press is consumed and no normal click follows.
        return true;
    }
}
