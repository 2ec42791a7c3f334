/*
 * Applies a selection made by index the same way a list tap does: redraws only on a change, and
 * always stores and saves the default.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnIndexListener;

class SmsLibrarySelectListener implements OnIndexListener {

	final SmsLibraryActivity activity;

	SmsLibrarySelectListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void onIndexSelected(int index) {
		if (index != activity.selectedIndex) {
			activity.adapter.setSelected(index);
			activity.adapter.notifyDataSetChanged();
		}
		activity.selectedIndex = index;
		activity.saveDefault(index);
	}
}
