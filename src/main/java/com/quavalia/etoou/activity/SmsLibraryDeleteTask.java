/*
 * Deletes the message at a position from the database, then posts message 11 with that position,
 * which the handler uses to remove it from the list.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

class SmsLibraryDeleteTask implements Runnable {

	final SmsLibraryActivity activity;
	private final int position;

	SmsLibraryDeleteTask(SmsLibraryActivity activity,int position) {
		this.activity = activity;
		this.position = position;
	}

	public void run() {
		DatabaseOps.deleteSms((ItemBean) activity.messages.get(position));
		MessageSender.send(activity.handler, 11, Integer.valueOf(position));
	}
}
