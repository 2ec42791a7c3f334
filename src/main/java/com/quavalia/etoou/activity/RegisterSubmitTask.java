/*
 * Background task that registers a guide user and sends the result as message 31. Phone, password,
 * check code and sex are fixed when the task is built. Name, email, ID card and guide ID are read
 * from the activity's inputs when run executes.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class RegisterSubmitTask implements Runnable {
	final RegisterActivity activity;
	
	private final String phone;
	private final String password;
	private final String checkCode;
    private final String sex;
	
	RegisterSubmitTask(RegisterActivity activity, String phone, String password, String checkCode, String sex){
		this.activity = activity;
		this.phone = phone;
		this.password = password;
		this.checkCode = checkCode;
        this.sex = sex;
	}
	
	@Override
	public void run() {
		MessageSender.send(
				activity.handler, 
				31,
				activity.apiClient.registerGuideUser(
						phone, 
						password, 
						checkCode, 
						activity.nameInput.getText().toString(),
						activity.emailInput.getText().toString(),
						activity.idCardInput.getText().toString(),
						activity.guideIdInput.getText().toString(),
                        sex));
	}
}
