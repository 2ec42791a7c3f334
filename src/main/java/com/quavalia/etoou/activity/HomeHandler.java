/*
 * Main-thread receiver for the home screen. Message 60 carries the notification list in obj, which
 * is cast without a type check and passed to checkNotifications.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.NotificationBean;

import java.util.ArrayList;

class HomeHandler extends Handler {

	final HomeActivity owner;

	HomeHandler(HomeActivity owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 60:
			owner.checkNotifications((ArrayList<NotificationBean>) msg.obj);
			break;
		}
	}
}
