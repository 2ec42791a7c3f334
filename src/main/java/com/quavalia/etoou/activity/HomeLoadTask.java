/*
 * Queries notifications in the background through the home screen's message service, with "1,2" as
 * the second filter and null for the other two, and posts the list as message 60.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.MessageSender;

import java.util.ArrayList;

class HomeLoadTask implements Runnable {

	final HomeActivity owner;

	HomeLoadTask(HomeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// 查询通知信息
		ArrayList<NotificationBean> list = owner.messageService.getMessages(null,
				"1,2", null);

		MessageSender.send(owner.handler, 60, list);

	}

}
