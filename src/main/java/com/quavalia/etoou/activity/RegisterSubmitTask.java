package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class RegisterSubmitTask implements Runnable {
	final RegisterActivity activity;
	
	private final String phone;
	private final String password;
	private final String nickname;
    private final String inviteCode;
	
	RegisterSubmitTask(RegisterActivity activity, String phone, String password, String nickname, String inviteCode){
		this.activity = activity;
		this.phone = phone;
		this.password = password;
		this.nickname = nickname;
        this.inviteCode = inviteCode;
	}
	
	@Override
	public void run() {
		// Runs off a worker thread yet reads the four input fields directly.
		MessageSender.send(
				activity.handler, 
				31,
				activity.apiClient.registerGuideUser(
						phone, 
						password, 
						nickname, 
						activity.nameInput.getText().toString(),
						activity.emailInput.getText().toString(),
						activity.idCardInput.getText().toString(),
						activity.guideIdInput.getText().toString(),
                        inviteCode));
	}
}
