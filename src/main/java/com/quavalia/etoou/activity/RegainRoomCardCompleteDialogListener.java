/*
 * Dialog callback that records operation log type 4, starts an upload with true, and then
 * dismisses the dialog. The which and model arguments are ignored, so any button wired to it
 * behaves the same way.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/*
 * 对话框确认后记录操作日志并上传
 */
class RegainRoomCardCompleteDialogListener implements DialogClickListener {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardCompleteDialogListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object model) {
		LogUploader uploader = new LogUploader(activity);
		uploader.saveOperLog(4);
		uploader.startUpload(true);
		dialog.dismiss();
	}
}
