/*
 * Counts down the check-code button once per second by reposting activity.countdownTimer until the
 * counter reaches zero.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;

class RegisterCountdownTask implements Runnable {
	final RegisterActivity activity;
	
	RegisterCountdownTask(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.countdownSeconds--;
		// At zero the counter resets to 60 and the button is enabled again; starting from 60,
		// ticks show 59 down to 1, and the sixtieth tick restores the label.
		if (activity.countdownSeconds == 0){
			activity.countdownSeconds = 60;
            activity.checkCodeButton.setText(activity.getString(R.string.activity_register_get_check_code));
            activity.enableCheckCodeButton();
		} else {
			activity.checkCodeButton.setText(
					String.format(activity.getString(R.string.activity_register_get_check_code_number), 
							String.valueOf(activity.countdownSeconds)));
			// Removing pending callbacks first keeps only one tick queued at a time.
			activity.handler.removeCallbacks(activity.countdownTimer);
			activity.handler.postDelayed(activity.countdownTimer, 1000);
		}
	}
}
