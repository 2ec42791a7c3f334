package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

// 设置ListView的长按事件
class ReportAccountItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ReportAccountListView owner;

    ReportAccountItemLongClickListener(ReportAccountListView reportAccountListView) {
        this.owner = reportAccountListView;   //constructor where we pass parent instance
    }

    /**
     * Offers a delete menu for the pressed row. Returning true consumes the event, so no plain click
     * follows.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        DialogUtils.showSelectOperDialog(owner.context, owner.context.getResources().getStringArray(
                R.array.oper_delete_array), new ReportAccountDeleteListener(this, position));

        return true;
    }

}
