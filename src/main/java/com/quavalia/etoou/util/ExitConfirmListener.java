package com.quavalia.etoou.util;

import android.app.Activity;
import android.content.Context;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Confirms leaving the app: closes the dialog and finishes the screen that asked, which is the
 * last one open (home or login).
 */
class ExitConfirmListener implements DialogClickListener {

	private final Context context;

	/**
	 * The context must be an Activity, because onDialogResult casts it in order to finish it.
	 */
	ExitConfirmListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		// The dialog is closed before its Activity finishes.
		dialog.dismiss();
		((Activity) context).finish();
	}
}
