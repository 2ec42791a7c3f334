/*
 * When the exit dialog is confirmed, finishes the speed call screen and then dismisses the dialog,
 * without checking which button index was reported.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SpeedCallExitListener implements DialogClickListener {
	final SpeedCallActivity activity;
	SpeedCallExitListener(SpeedCallActivity activity) {
		this.activity = activity;
	}

	public void onDialogResult(CustomDialog dialog, int which, Object data) {
		activity.finish();
		dialog.dismiss();
	}
}
