/*
 * Dialog callback that dismisses without calling saveChanges. With finishOnDismiss it then closes
 * the activity; otherwise the user stays on the screen. It does not check which button fired.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ReportAccountDiscardDialogListener implements DialogClickListener {
	final ReportAccountActivity activity;
	private final boolean finishOnDismiss;
	
	ReportAccountDiscardDialogListener(ReportAccountActivity activity, boolean finishOnDismiss){
		this.activity = activity;
		this.finishOnDismiss = finishOnDismiss;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object model) {
		dialog.dismiss();
        if (finishOnDismiss)
            activity.finish();
	}
}
