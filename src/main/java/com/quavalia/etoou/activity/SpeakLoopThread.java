/*
 * Echoes the microphone to the speaker as 16-bit mono PCM at 8000 Hz, one buffer at a time, until
 * the shared speaking flag is cleared. It then stops both devices and releases the recorder.
 */
package com.quavalia.etoou.activity;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

class SpeakLoopThread extends Thread {
	final SpeakActivity activity;

	SpeakLoopThread(SpeakActivity activity) {
		this.activity = activity;
	}

	// Plays the microphone input straight back while speaking is switched on
	public void run() {
		// Both buffers are twice the platform minimum for this format, and each read fills at most
		// the record buffer.
		int recordBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
		int trackBufferSize = 2 * AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
		AudioRecord audiorecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufferSize);
		AudioTrack audiotrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, trackBufferSize, AudioTrack.MODE_STREAM);
		byte buffer[] = new byte[recordBufferSize];
		audiorecord.startRecording();
		audiotrack.play();
		// The flag is checked once per buffer, so after it is cleared the loop ends after the
		// current read and write.
		while (SpeakActivity.isSpeaking) {
			int bytesRead = audiorecord.read(buffer, 0, recordBufferSize);
			audiotrack.write(buffer, 0, bytesRead);
		}
		audiotrack.stop();
		audiorecord.stop();
		audiorecord.release();
	}
}
