/*
 * Main-thread receiver for the journey list. Message 35 passes its request result to onLoadResult,
 * and other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class JourneyHandler extends Handler {

	final JourneyActivity owner;

	JourneyHandler(JourneyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		case 35:
			owner.onLoadResult((RequestResultBean) msg.obj);
			break;
		}
	}
}
