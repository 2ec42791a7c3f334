/*
 * Used by showArrayItems with a row layout: reports the tapped position as resultCode and the
 * array string at that position as data, leaving dismissal to the callback.
 */
package com.quavalia.etoou.widgets;

import android.view.View;
import android.widget.AdapterView;

class IndexedStringArrayItemClickListener implements AdapterView.OnItemClickListener {

	IndexedStringArrayItemClickListener(CustomDialog dialog, DialogClickListener callback, String[] arrayItems)
	{
		this.dialog = dialog;
		this.callback = callback;
		this.items = arrayItems;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		callback.onDialogResult(dialog, index, items[index]);
	}

	final CustomDialog dialog;
	private final DialogClickListener callback;
	private final String[] items;
}
