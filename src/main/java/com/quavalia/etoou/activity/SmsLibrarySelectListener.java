package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnIndexListener;

/**
 * Moves the selection highlight and saves the chosen message as the default.
 */
class SmsLibrarySelectListener implements OnIndexListener {

	final SmsLibraryActivity activity;

	SmsLibrarySelectListener(SmsLibraryActivity smslibraryactivity) {
		activity = smslibraryactivity;
	}

	public void onIndexSelected(int i) {
		// Skips redrawing the list when the same row is picked again.
		if (i != activity.selectedIndex) {
			activity.adapter.setSelected(i);
			activity.adapter.notifyDataSetChanged();
		}
		activity.selectedIndex = i;
		// Saves the default even when the selection has not changed.
		activity.saveDefault(i);
	}
}
