/*
 * Sends the roll call status with false when the complete button is pressed; the confirm dialog
 * sends true instead.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class SpeedCallCompleteListener implements android.view.View.OnClickListener {

	final SpeedCallActivity activity;

	SpeedCallCompleteListener(SpeedCallActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.sendRollCallStatus(false);
	}
}
