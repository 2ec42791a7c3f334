/*
 * Background job that loads the member list into the allot-car screen's items field and then posts
 * message 3 to that screen's handler.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

class AllotCarLoadTask implements Runnable {

	final AllotCarActivity owner;

	AllotCarLoadTask(AllotCarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// The list is assigned before the send, so it is already in place when message 3 is
		// posted.
		owner.items = DatabaseOps.getMembers();

		MessageSender.send(owner.handler, 3);
	}

}
