/*
 * Sends the phone number, check code and new password to resetPassword and posts the reply under
 * code 47 for handleResetResult. The values are fixed when the task is built, so later edits to
 * the form do not change a pending request.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class ResetPasswordSubmitTask implements Runnable {
	final ResetPasswordActivity activity;
	private final String phone;
	private final String code;
	private final String password;

	ResetPasswordSubmitTask(ResetPasswordActivity activity, String phone, String code, String password) {
		this.activity = activity;
		this.phone = phone;
		this.code = code;
		this.password = password;
	}

	public void run() {
		RequestResultBean result = activity.guideAccountApi.resetPassword(phone, code, password);
		MessageSender.send(activity.handler, 47, result);
	}
}
