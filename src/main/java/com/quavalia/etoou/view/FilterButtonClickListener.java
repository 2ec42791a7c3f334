/*
 * One instance is shared by the status and scope buttons and dispatches on the clicked view's id
 * to the matching picker of OrderSearchView; clicks from any other view are ignored.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.R;

class FilterButtonClickListener implements View.OnClickListener {
    final OrderSearchView owner;

    FilterButtonClickListener(OrderSearchView view) {
        owner = view;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_status:
                owner.showStatusPicker();
                return;
            case R.id.btn_scope:
                owner.showScopePicker();
                return;
            default:
                return;
        }
    }
}
