/*
 * Final UI step of cache clearing: dismisses the loading dialog and shows the completion toast,
 * reaching the activity through the task that posted it.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;

class SettingClearCacheDoneTask implements Runnable {
	final SettingClearCacheTask clearCacheTask;

	SettingClearCacheDoneTask(SettingClearCacheTask clearCacheTask) {
		this.clearCacheTask = clearCacheTask;
	}

	public void run() {
		LoadingDialogUtil.dismiss();
		ToastUtil.showShort(clearCacheTask.activity, clearCacheTask.activity.getString(R.string.activity_setting_clear_cache_complete));
	}
}
