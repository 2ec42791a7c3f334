/*
 * Used by showListItems: reports the tapped position and the list element at that position, so the
 * list must keep the adapter's order and size while the dialog is open.
 */
package com.quavalia.etoou.widgets;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    ListItemClickListener(CustomDialog dialog, DialogClickListener callback, ArrayList list)
    {
        this.dialog = dialog;
        this.callback = callback;
        this.items = list;
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		callback.onDialogResult(dialog, index, items.get(index));
	}

	final CustomDialog dialog;
    private final DialogClickListener callback;
    private final ArrayList items;
}
