/*
 * Saves operation log type 5 through a new LogUploader and starts an upload with false; the
 * confirm-dialog path passes true instead.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.LogUploader;

/**
 * 提交按钮的点击事件监听器
 */
class GatheringSubmitClickListener implements View.OnClickListener {

	final GatheringActivity owner;

	GatheringSubmitClickListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUploader uploader = new LogUploader(owner);
		uploader.saveOperLog(5);
		uploader.startUpload(false);
	}

}
