/*
 * Confirms logout from the settings list: clears the stored session for the settings activity,
 * reached through the click listener that opened the dialog, then closes the dialog.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.SessionStore;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SettingLogoutConfirmListener implements DialogClickListener {
	final SettingItemClickListener settingListener;

	SettingLogoutConfirmListener(SettingItemClickListener settingListener) {
		this.settingListener = settingListener;
	}

	public void onDialogResult(CustomDialog dialog, int which, Object data) {
		SessionStore.clear(this.settingListener.activity);
		dialog.dismiss();
	}
}
