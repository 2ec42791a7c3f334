package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

/**
 * Returns true, so the long press is consumed and the item click does not also fire.
 */
class RollManagerItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final RollManagerActivity activity;

    RollManagerItemLongClickListener(RollManagerActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        DialogUtils.showSelectOperDialog(activity, activity.getResources().getStringArray(R.array.oper_delete_array),
                new RollManagerDeleteDialogListener(this, i));
        return true;
    }
}
