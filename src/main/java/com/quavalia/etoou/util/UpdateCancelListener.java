package com.quavalia.etoou.util;

import android.app.Activity;
import android.content.Context;

import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Declining the update only closes the dialog, except for a forced update (status "1"): then the
 * app's screens are closed as well, since the old version may not be used.
 */
class UpdateCancelListener implements DialogClickListener {

	/**
	 * Its status decides whether the update is forced.
	 */
	private final ItemDetailBean bean;
	private final Context context;

	UpdateCancelListener(ItemDetailBean bean, Context context) {
		this.bean = bean;
		this.context = context;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		dialog.dismiss();
		// context must be an Activity. finishAffinity closes it along with the screens below it in
		// the same task that share its affinity.
		if ("1".equals(bean.getStatus())) {
			((Activity) context).finishAffinity();
		}
	}
}
