/*
 * Cancel action of the exit confirmation: it dismisses the dialog and does nothing more.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ExitCancelListener implements DialogClickListener {

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		dialog.dismiss();
	}
}
