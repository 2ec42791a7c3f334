/*
 * Routes results to the activity on the handler's thread: message 3 from the load task reports
 * that members are loaded, and messages 33 and 34 pass their member, their own code and arg1 to
 * one shared result method.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.MemberBean;

class SpeedCallHandler extends Handler {

	final SpeedCallActivity activity;

	SpeedCallHandler(SpeedCallActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 3:
			activity.onMembersLoaded();
			break;
		case 33:
			activity.handleCallResult((MemberBean) message.obj, 33, message.arg1);
			break;
		case 34:
			activity.handleCallResult((MemberBean) message.obj, 34, message.arg1);
			break;
		default:
			break;
		}

	}
}
