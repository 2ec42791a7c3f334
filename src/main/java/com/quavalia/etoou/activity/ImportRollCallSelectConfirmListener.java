/*
 * Imports the roll list at the position captured when the dialog was built, then closes the
 * dialog. The position must still index owner.rollCalls, or get throws.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * 导入确认对话框的“确定”按钮点击事件监听器
 */
class ImportRollCallSelectConfirmListener implements DialogClickListener {

	final ImportRollCallActivity owner;
	private final int position;

	ImportRollCallSelectConfirmListener(ImportRollCallActivity owner,
			int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object extra) {
		owner.importRollCall(owner.rollCalls.get(position));
		dialog.dismiss();
	}

}
