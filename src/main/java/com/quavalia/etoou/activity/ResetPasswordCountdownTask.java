/*
 * Counts down the code button. Each tick lowers countdownSeconds and shows it on the button. At
 * zero the button text is restored, the button re-enabled and the counter reset to 60 for the next
 * request.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;

class ResetPasswordCountdownTask implements Runnable {

	final ResetPasswordActivity activity;

	ResetPasswordCountdownTask(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.countdownSeconds--;
		// Example: from 60 the ticks show 59 down to 1; the 60th tick reaches 0 and ends the cycle
		// without reposting.
		if (activity.countdownSeconds == 0) {
			activity.countdownSeconds = 60;
			activity.getCodeButton.setText(activity.getString(R.string.activity_register_get_check_code));
			activity.enableCodeButton();
		} else {
			activity.getCodeButton.setText(String.format(activity.getString(R.string.activity_register_get_check_code_number),
					String.valueOf(activity.countdownSeconds)));
			// Pending copies are removed first so that only one tick stays queued and the count
			// never speeds up.
			activity.handler.removeCallbacks(activity.countdownTask);
			activity.handler.postDelayed(activity.countdownTask, 1000);
		}
	}
}
