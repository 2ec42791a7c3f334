/*
 * Closes the emergency dialog, then starts a new thread that marks the given notifications read,
 * so the database write stays off the main thread.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.model.NotificationBean;

import java.util.ArrayList;

class HomeMarkReadClickListener implements View.OnClickListener {

	final HomeActivity owner;
	private final ArrayList<NotificationBean> list;

	HomeMarkReadClickListener(HomeActivity owner,
			ArrayList<NotificationBean> list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void onClick(View v) {

		owner.emergencyDialog.dismiss();

		// 将所有的未读通知信息更改为已读
		new Thread(new HomeMarkReadTask(this, list)).start();
	}

}
