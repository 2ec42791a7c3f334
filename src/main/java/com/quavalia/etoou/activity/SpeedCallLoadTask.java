/*
 * Loads all members from the database, calls classifyMembers only when there are any, and always
 * posts message 3 so the screen proceeds even with none.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

class SpeedCallLoadTask implements Runnable {
	final SpeedCallActivity activity;

	SpeedCallLoadTask(SpeedCallActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.allMembers = DatabaseOps.getMembers();
		if (!activity.allMembers.isEmpty())
			activity.classifyMembers();
		MessageSender.send(activity.handler, 3);
	}
}
