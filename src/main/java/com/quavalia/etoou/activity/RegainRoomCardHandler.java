/*
 * Receives message 3, which RegainRoomCardDataLoader sends after grouping members, and calls
 * refreshViews on the handler's thread; other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

class RegainRoomCardHandler extends Handler {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardHandler(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 刷新界面
		case 3:
			activity.refreshViews();
			break;
		}
	}
}
