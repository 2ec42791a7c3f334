/*
 * Main-thread receiver for the gathering screen. Message 3 calls refreshViews, message 8 passes
 * the two totals in arg1 and arg2 to updateCounts, and other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

class GatheringHandler extends Handler {

	final GatheringActivity owner;

	GatheringHandler(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 3:
			owner.refreshViews();
			break;
		case 8:
			owner.updateCounts(msg.arg1, msg.arg2);
			break;
		}
	}

}
