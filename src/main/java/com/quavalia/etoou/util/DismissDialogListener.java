/*
 * Dialog button handler that only dismisses its dialog. Cancel buttons and the enter button of the
 * up-to-date notice use it.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class DismissDialogListener implements DialogClickListener {

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		dialog.dismiss();
	}
}
