/*
 * On a complete click, it records operation log type 4 through a new LogUploader and starts an
 * upload with false, while the dialog path passes true.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.LogUploader;

/*
 * 单击时记录操作日志并上传
 */
class RegainRoomCardCompleteClickListener implements View.OnClickListener {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardCompleteClickListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 记录操作日志
		LogUploader uploader = new LogUploader(activity);
		uploader.saveOperLog(4);
		uploader.startUpload(false);
	}
}
