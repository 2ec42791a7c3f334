/*
 * Opens RestaurantTabView's edit dialog for the tapped row, passing the bean itself so the dialog
 * edits it in place.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.model.ReportAccountBean;

class RestaurantItemClickListener implements AdapterView.OnItemClickListener {

    final RestaurantTabView view;

    RestaurantItemClickListener(RestaurantTabView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        this.view.showEditDialog((ReportAccountBean) this.view.reportAccounts.get(pos));

    }
}
