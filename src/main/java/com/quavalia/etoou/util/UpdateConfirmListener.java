/*
 * Handles the confirm button of the update dialog. It builds an intent for the update service
 * action, adds the bean's byte size and url under extra keys read from string resources, starts
 * the service through the given context and then closes the dialog.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.content.Intent;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Starts service/UpdateService, which downloads the package at the bean's url and reports the
 * progress against its byte size.
 */
class UpdateConfirmListener implements DialogClickListener {

	private final Context context;
	private final ItemDetailBean bean;

	UpdateConfirmListener(Context context, ItemDetailBean bean) {
		this.context = context;
		this.bean = bean;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int index, Object item) {
		Intent intent = new Intent();
		intent.setAction("com.quavalia.etoou.service.UpdateService");
		// Naming this app's package makes the action intent explicit enough for startService;
		// newer Android releases refuse to start a service from a purely implicit intent.
		intent.setPackage(context.getPackageName());
		intent.putExtra(context.getString(R.string.intent_key_size), bean.getByteSize());
		intent.putExtra(context.getString(R.string.intent_key_path), bean.getUrl());
		context.startService(intent);
		dialog.dismiss();
	}
}
