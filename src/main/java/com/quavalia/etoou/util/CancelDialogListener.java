/*
 * Dialog button handler that only dismisses its dialog. The import prompt uses it as its cancel
 * action.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class CancelDialogListener implements DialogClickListener {

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		dialog.dismiss();
	}
}
