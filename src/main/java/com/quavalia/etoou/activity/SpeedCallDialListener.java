package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Despite the name, this asks the user to confirm leaving the screen.
 */
class SpeedCallDialListener implements android.view.View.OnClickListener {
	final SpeedCallActivity activity;

	SpeedCallDialListener(SpeedCallActivity speedcallactivity) {
		activity = speedcallactivity;
	}

	public void onClick(View view) {
		activity.confirmExit();
	}
}
