/*
 * Used by the showArrayItems overload without a row layout; like
 * IndexedStringArrayItemClickListener it reports the tapped position and the array string there,
 * and does not dismiss.
 */
package com.quavalia.etoou.widgets;

import android.view.View;
import android.widget.AdapterView;

class StringArrayItemClickListener implements AdapterView.OnItemClickListener {

	StringArrayItemClickListener(CustomDialog dialog, DialogClickListener callback, String[] arrayItems)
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
