/*
 * Dialog callback that dismisses the dialog before it finishes the activity, so the dialog is not
 * left attached to a closing window; the button pressed does not matter.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/*
 * 关闭对话框并结束界面
 */
class RegainRoomCardExitDialogListener implements DialogClickListener {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardExitDialogListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object model) {
		dialog.dismiss();
		activity.finish();
	}
}
