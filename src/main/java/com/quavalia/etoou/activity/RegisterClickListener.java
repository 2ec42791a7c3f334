/*
 * Handles the two register-screen buttons by view ID: the check-code button starts a countdown and
 * requests a code, and the register button submits the form.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class RegisterClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	
	RegisterClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_check_code:
			activity.disableCheckCodeButton();
			// The label shows the starting countdownSeconds at once, and the countdownTimer posted
			// below runs its first tick one second later.
			activity.checkCodeButton.setText(
					String.format(
							activity.getString(R.string.activity_register_get_check_code_number), 
							String.valueOf(activity.countdownSeconds)));
			activity.handler.postDelayed(activity.countdownTimer, 1000);
			activity.sendCheckCode(activity.accountInput.getText().toString());
			break;
		case R.id.btn_register:
			activity.submitRegister();
			break;
		}
	}
}
