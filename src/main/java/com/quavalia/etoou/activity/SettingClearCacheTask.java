package com.quavalia.etoou.activity;

/**
 * Removes user data in the background, then reports completion on the UI thread.
 */
class SettingClearCacheTask implements Runnable {
	final SettingActivity activity;

	SettingClearCacheTask(SettingActivity settingactivity) {
		activity = settingactivity;
	}

	public void run() {
		activity.clearUserData();
		activity.runOnUiThread(new SettingClearCacheDoneTask(this));
	}
}
