/*
 * Long-press handler for the restaurant list: it shows the delete options and passes the pressed
 * row to RestaurantDeleteDialogListener.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

class RestaurantItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final RestaurantTabView view;

    RestaurantItemLongClickListener(RestaurantTabView view) {
        this.view = view;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int pos, long id) {
        // The row position is kept in the dialog listener, because the dialog reports only the
        // chosen option.
        DialogUtils.showSelectOperDialog(this.view.context, this.view.context.getResources().getStringArray(
                R.array.oper_delete_array), new RestaurantDeleteDialogListener(this, pos));
        // Returns true so the long press is consumed and no item click follows.
        return true;
    }
}
