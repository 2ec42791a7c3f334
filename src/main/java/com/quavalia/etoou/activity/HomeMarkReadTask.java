/*
 * Runs DatabaseOps.markMessagesRead on the notification list it was built with;
 * HomeMarkReadClickListener starts it on its own thread.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;

import java.util.ArrayList;

class HomeMarkReadTask implements Runnable {

	final HomeMarkReadClickListener owner;
	private final ArrayList<NotificationBean> list;

	HomeMarkReadTask(HomeMarkReadClickListener owner,
			ArrayList<NotificationBean> list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void run() {
		DatabaseOps.markMessagesRead(list);
	}

}
