package com.quavalia.etoou.activity;

import android.net.Uri;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.MessageSender;

import java.io.File;

/**
 * Loads the cached page if the file exists; what 38 is sent either way to close the loading
 * dialog.
 */
class JourneyInfoLoadTask implements Runnable {

	final JourneyInfoActivity owner;

	JourneyInfoLoadTask(JourneyInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		final File cache = new File(Application.journeyTmpHtmlPath);
		if (cache.exists()) {
			// The web view may be used on the main thread only, so the load is posted there.
			owner.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					owner.webContent.loadUrl(Uri.fromFile(cache)
							.toString());
				}
			});
		}

		MessageSender.send(owner.handler, 38);
	}
}
