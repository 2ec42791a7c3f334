/*
 * Handles the operation dialog for one position: choice 0 opens the edit dialog and refreshes the
 * counter, choice 1 deletes the message, and other choices do nothing.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SmsLibraryOptionSelectListener implements DialogClickListener {

	final SmsLibraryActivity activity;
	private final int position;
	
	SmsLibraryOptionSelectListener(SmsLibraryActivity activity,int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onDialogResult(CustomDialog dialog, int which,Object data) {
		switch (which) {
		case 0:
			activity.showEditDialog(position);
			activity.updateCounter();
			break;
		case 1:
			activity.deleteMessage(position);
			break;
		default:
			break;
		}
        // Dismissed after any choice, including unknown ones.
        dialog.dismiss();
	}
}
