/*
 * Local path for listing routes. It reads stored JSON with SettingReader, parses it into the
 * owner's rollCalls and posts that same list as message 1 for onLoadResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SettingReader;

class ImportRollCallLocalLoadTask implements Runnable {

	final ImportRollCallActivity owner;

	ImportRollCallLocalLoadTask(ImportRollCallActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// 本地加载路线
		GuideServiceApi api = new GuideServiceApi();
		String json = new SettingReader(owner).read();
		owner.rollCalls = api.parseRouteInfo(json);

		MessageSender.send(owner.handler, 1,
				owner.rollCalls);

	}

}
