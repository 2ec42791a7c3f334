package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.DatabaseOps;

import java.util.ArrayList;

/**
 * Background task that marks the given notifications read in the database.
 */
class HomeClearTask implements Runnable {

	final HomeClearClickListener owner;
	private final ArrayList<NotificationBean> list;

	HomeClearTask(HomeClearClickListener owner,
			ArrayList<NotificationBean> list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void run() {
		DatabaseOps.markMessagesRead(list);
	}

}
