package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Confirms cache clearing; the clearing itself starts before the dialog is dismissed.
 */
class SettingClearCacheConfirmListener implements DialogClickListener {
	final SettingActivity activity;

	SettingClearCacheConfirmListener(SettingActivity settingactivity) {
		activity = settingactivity;
	}

	public void onDialogResult(CustomDialog customdialog, int i, Object obj) {
		this.activity.clearCache();
		customdialog.dismiss();
	}
}
