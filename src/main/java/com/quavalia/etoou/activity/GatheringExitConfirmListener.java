/*
 * Confirms leaving the gathering screen. The dialog is closed first and the owning activity is
 * then finished, whatever value which holds.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class GatheringExitConfirmListener implements DialogClickListener {

	final GatheringActivity owner;

	GatheringExitConfirmListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object extra) {
		dialog.dismiss();

		owner.finish();
	}

}
