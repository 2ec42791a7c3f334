/*
 * When the clear-cache dialog is confirmed, this starts the activity's cache clearing and then
 * closes the dialog, without checking which button index was reported.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SettingClearCacheConfirmListener implements DialogClickListener {
	final SettingActivity activity;

	SettingClearCacheConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onDialogResult(CustomDialog dialog, int which, Object data) {
		this.activity.clearCache();
		dialog.dismiss();
	}
}
