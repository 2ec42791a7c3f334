/*
 * Selects the tapped message. The adapter is redrawn only when the position changes, but the index
 * is stored and saved as the default on every tap, even a repeated one.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.AdapterView;

class SmsLibraryItemClickListener implements AdapterView.OnItemClickListener {

	final SmsLibraryActivity activity ;
	
	SmsLibraryItemClickListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if (position != activity.selectedIndex) {
			activity.adapter.setSelected(position);
			activity.adapter.notifyDataSetChanged();
		}
		activity.selectedIndex = position;
		activity.saveDefault(position);
	}
}
