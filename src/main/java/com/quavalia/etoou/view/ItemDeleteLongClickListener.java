/*
 * Long-press handler for the other-account list: it offers the options from oper_delete_array and
 * hands the pressed row to ItemDeleteDialogListener.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

class ItemDeleteLongClickListener implements AdapterView.OnItemLongClickListener {

    final OtherAccountView owner;

    ItemDeleteLongClickListener(OtherAccountView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position is captured now, because the dialog answers later with only the option
        // index.
        DialogUtils.showSelectOperDialog(owner.context, owner.context.getResources().getStringArray(
                R.array.oper_delete_array), new ItemDeleteDialogListener(this, position));
        // Returning true consumes the long press, so no normal item click follows.
        return true;
    }
}
