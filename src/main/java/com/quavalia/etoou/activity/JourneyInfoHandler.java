/*
 * On message 38, which JourneyInfoLoadTask posts after it queues the cached page load, it
 * dismisses the loading dialog. Other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.util.LoadingDialogUtil;

class JourneyInfoHandler extends Handler {

	final JourneyInfoActivity owner;

	JourneyInfoHandler(JourneyInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		switch (msg.what) {

		case 38:
			// 隐藏进度条
			LoadingDialogUtil.dismiss();
			break;
		}
	}
}
