/*
 * When the dialog is confirmed, sends the roll call status with true, unlike the complete button's
 * false, then closes the dialog.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SpeedCallConfirmListener implements DialogClickListener {
	final SpeedCallActivity activity;

	SpeedCallConfirmListener(SpeedCallActivity activity) {
		this.activity = activity;
	}

	public void onDialogResult(CustomDialog dialog, int which, Object data) {
		activity.sendRollCallStatus(true);
		dialog.dismiss();
	}
}
