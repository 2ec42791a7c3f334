package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Closes the screen once exit is confirmed.
 */
class SpeedCallExitListener implements DialogClickListener {
	final SpeedCallActivity activity;
	SpeedCallExitListener(SpeedCallActivity speedcallactivity) {
		activity = speedcallactivity;
	}

	public void onDialogResult(CustomDialog customdialog, int i, Object obj) {
		activity.finish();
		customdialog.dismiss();
	}
}
