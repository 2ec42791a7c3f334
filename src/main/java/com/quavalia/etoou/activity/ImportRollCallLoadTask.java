/*
 * Remote path for listing routes. It fetches route plans for Application.guideId on a background
 * thread and posts the request result as message 1, which ImportRollCallHandler sends to
 * onImportResult when not in local mode.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.MessageSender;

class ImportRollCallLoadTask implements Runnable {

	final ImportRollCallActivity owner;

	ImportRollCallLoadTask(ImportRollCallActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// 登录用户的路线
		RequestResultBean result = new GuideServiceApi()
				.loadRoutePlans(Application.guideId);

		MessageSender.send(owner.handler, 1,
				result);

	}

}
