/*
 * Background load for the gathering screen. It reads all members, splits them with classifyItems
 * only when at least one exists, then posts message 3 so the screen redraws.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

class GatheringLoadTask implements Runnable {

	final GatheringActivity owner;

	GatheringLoadTask(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.allItems = DatabaseOps.getMembers();

		if (!owner.allItems.isEmpty())
			owner.classifyItems();

		MessageSender.send(owner.handler, 3);

	}

}
