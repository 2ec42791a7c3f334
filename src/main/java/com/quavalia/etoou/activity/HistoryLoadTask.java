/*
 * Loads the operation logs in the background and posts message 3 only when at least one log
 * exists. The loading dialog is dismissed whether or not anything was found.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.MessageSender;

class HistoryLoadTask implements Runnable {

	final HistoryOperateActivity owner;

	HistoryLoadTask(HistoryOperateActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.logs = DatabaseOps.getLogs();

		if (owner.logs.size() > 0) {
			MessageSender.send(owner.handler, 3);
		}

		LoadingDialogUtil.dismiss();
	}
}
