/*
 * Message 10 from the load task builds the adapter; message 11 from the delete task carries a
 * position, parsed back from its text, to remove from the list.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

class SmsLibraryHandler extends Handler {

	final SmsLibraryActivity activity;

	SmsLibraryHandler(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 10:
			activity.initAdapter();
			break;
		case 11:
			activity.removeMessage(Integer.parseInt(message.obj.toString()));
			break;
		default:
			break;
		}
	}
}
