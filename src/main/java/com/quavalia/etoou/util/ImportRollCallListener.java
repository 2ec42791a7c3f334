/*
 * Enter action of the import prompt: it starts ImportRollCallActivity from the stored context and
 * then dismisses the dialog.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.content.Intent;

import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ImportRollCallListener implements DialogClickListener {
	private final Context context;

	ImportRollCallListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		// The explicit intent carries no extra flags, so the stored context must be able to start
		// an activity on its own.
		Intent intent = new Intent();
		intent.setClass(context, ImportRollCallActivity.class);
		context.startActivity(intent);
		dialog.dismiss();

	}
}
