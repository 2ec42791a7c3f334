package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Sends the roll call status with false.
 */
class SpeedCallConnectListener implements android.view.View.OnClickListener {

	final SpeedCallActivity activity;

	SpeedCallConnectListener(SpeedCallActivity speedcallactivity) {
		activity = speedcallactivity;
	}

	public void onClick(View view) {
		activity.sendRollCallStatus(false);
	}
}
