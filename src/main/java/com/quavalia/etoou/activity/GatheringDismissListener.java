/*
 * Passes true to the gathering screen's setDialogShowing for the clicked dialog, then dismisses
 * that dialog.
 */
package com.quavalia.etoou.activity;

import android.content.DialogInterface;

/**
 * 收取代理费对话框取消按钮的点击事件监听器
 */
class GatheringDismissListener implements
		android.content.DialogInterface.OnClickListener {

	final GatheringActivity owner;

	GatheringDismissListener(GatheringActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This runs before dismiss, so the owner's call sees the dialog while it is still open.
		owner.setDialogShowing(dialog, true);
		dialog.dismiss();
	}

}
