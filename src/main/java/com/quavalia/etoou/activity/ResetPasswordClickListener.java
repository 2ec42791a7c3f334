/*
 * Handles the reset screen's buttons. The code button starts a countdown on its own text and
 * requests a check code for the entered phone number, while the reset button submits the form.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class ResetPasswordClickListener implements View.OnClickListener {

	final ResetPasswordActivity activity;

	ResetPasswordClickListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_check_code:
			activity.disableCodeButton();
			activity.getCodeButton.setText(String.format(activity.getString(R.string.activity_register_get_check_code_number),
					String.valueOf(activity.countdownSeconds)));
			// The first countdown tick is posted one second out; ResetPasswordCountdownTask
			// reposts itself after that until the count ends.
			activity.handler.postDelayed(activity.countdownTask, 1000);
			activity.requestCheckCode(activity.telEdit.getText().toString());
			break;
		case R.id.btn_resetpsw:
			activity.submit();
			break;
		default:
			break;
		}
	}
}
