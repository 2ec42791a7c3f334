/*
 * Opens the edit dialog for the tapped account row.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.model.ReportAccountBean;

// 设置ListView的点击事件
class ReportAccountItemClickListener implements AdapterView.OnItemClickListener {
    final ReportAccountListView owner;

    ReportAccountItemClickListener(ReportAccountListView reportAccountListView) {
        this.owner = reportAccountListView;   //constructor where we pass parent instance
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // items holds ReportAccountBean entries in adapter order, so the row position indexes the
        // bean directly. The dialog reports back through ReportAccountEditListener.
        owner.showEditDialog((ReportAccountBean) owner.items.get(position));
    }
}
