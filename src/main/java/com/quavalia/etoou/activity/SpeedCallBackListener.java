package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Asks the user to confirm leaving the screen.
 */
class SpeedCallBackListener implements android.view.View.OnClickListener {
	/**
	 * Every click goes to confirmExit, and the clicked view is never read.
	 */
	final SpeedCallActivity activity;

	SpeedCallBackListener(SpeedCallActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.confirmExit();
	}
}
