/*
 * Requests a check code for the phone number captured at construction. The reply is posted under
 * code 30, which ResetPasswordHandler passes to handleCheckCodeResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class ResetPasswordCodeTask implements Runnable {
	final ResetPasswordActivity activity;
	private final String phone;

	ResetPasswordCodeTask(ResetPasswordActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	public void run() {
		RequestResultBean result = activity.guideAccountApi.requestRegisterCheckCode(phone);
		MessageSender.send(activity.handler, 30, result);
	}
}
