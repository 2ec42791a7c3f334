/*
 * Background task that requests a registration check code for the given phone and sends the result
 * as message 30, which RegisterHandler passes to handleCheckCodeResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class RegisterCheckCodeLoader implements Runnable {
	final RegisterActivity activity;
	private final String phone;
	
	RegisterCheckCodeLoader(RegisterActivity activity, String phone){
		this.activity = activity;
		this.phone = phone;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				30,
				activity.apiClient.requestRegisterCheckCode(phone));
	}
}
