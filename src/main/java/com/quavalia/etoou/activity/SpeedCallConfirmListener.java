package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Sends the roll call status with true once the dialog is confirmed, then closes it.
 */
class SpeedCallConfirmListener implements DialogClickListener {
	final SpeedCallActivity activity;

	SpeedCallConfirmListener(SpeedCallActivity speedcallactivity) {
		activity = speedcallactivity;
	}

	public void onDialogResult(CustomDialog customdialog, int i, Object obj) {
		activity.sendRollCallStatus(true);
		customdialog.dismiss();
	}
}
