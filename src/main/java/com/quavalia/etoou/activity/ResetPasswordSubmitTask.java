package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

/**
 * Sends the phone number, code and new password captured at construction, then posts the reply as
 * message 47.
 */
class ResetPasswordSubmitTask implements Runnable {
	final ResetPasswordActivity activity;
	private final String phone;
	private final String code;
	private final String password;

	/**
	 * The userName argument is stored as the phone number.
	 */
	ResetPasswordSubmitTask(ResetPasswordActivity activity, String userName, String code, String psw) {
		this.activity = activity;
		this.phone = userName;
		this.code = code;
		this.password = psw;
	}

	public void run() {
		RequestResultBean result = activity.guideAccountApi.resetPassword(phone, code, password);
		MessageSender.send(activity.handler, 47, result);
	}
}
