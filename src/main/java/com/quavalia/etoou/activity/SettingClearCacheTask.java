/*
 * Clears user data, then posts the completion step through runOnUiThread, since the dialog and
 * toast work belongs on that thread.
 */
package com.quavalia.etoou.activity;

class SettingClearCacheTask implements Runnable {
	final SettingActivity activity;

	SettingClearCacheTask(SettingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.clearUserData();
		activity.runOnUiThread(new SettingClearCacheDoneTask(this));
	}
}
