/*
 * Dispatches the reset screen's server replies on the handler's thread, each as a
 * RequestResultBean. Code 30 carries the check-code result from ResetPasswordCodeTask and code 47
 * the reset result from ResetPasswordSubmitTask.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class ResetPasswordHandler extends Handler {
	final ResetPasswordActivity activity;

	ResetPasswordHandler(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 30:
			RequestResultBean result = (RequestResultBean) msg.obj;
			activity.handleCheckCodeResult(result);
			break;
		case 47:
			result = (RequestResultBean) msg.obj;
			activity.handleResetResult(result);
			break;
		default:
		}
	}
}
