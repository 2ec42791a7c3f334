/*
 * Toggles the microphone echo. Starting sets the shared flag and launches a new loop thread;
 * stopping clears the flag and drops the thread reference; the button label switches each time.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class SpeakToggleListener implements android.view.View.OnClickListener {

	final SpeakActivity activity;

	SpeakToggleListener(SpeakActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!SpeakActivity.isSpeaking) {
			SpeakActivity.isSpeaking = true;
			SpeakActivity.speechTask = new SpeakLoopThread(activity);
			SpeakActivity.speechTask.start();
			activity.speakButton.setText(activity
					.getString(R.string.activity_speak_stop));
		} else {
			// Clearing the flag is what ends the thread; it is not interrupted or joined.
			SpeakActivity.isSpeaking = false;
			SpeakActivity.speechTask = null;
			activity.speakButton.setText(activity
					.getString(R.string.activity_speak_stark));
		}
	}
}
