/*
 * Confirm handler for submitting. It saves operation log 5, starts the upload with true and then
 * closes the dialog; the button-click path does the same but passes false.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class GatheringSubmitConfirmListener implements DialogClickListener {

	final GatheringActivity owner;

	GatheringSubmitConfirmListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object extra) {
		LogUploader uploader = new LogUploader(owner);
		uploader.saveOperLog(5);
		uploader.startUpload(true);
		dialog.dismiss();
	}

}
