/*
 * Opens NotificationInfoActivity for the notification captured when the listener was built,
 * passing its title, creation time and content in a bundle under keys read from string resources.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.util.IntentUtil;

class NotificationOpenClickListener implements View.OnClickListener {

	final HomeActivity owner;
	private final NotificationBean info;

	NotificationOpenClickListener(HomeActivity owner, NotificationBean info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {

		// 打开通知详情页面
		Bundle bundle = new Bundle();
		// The keys come from getString on the owner, so the detail screen has to read them with
		// the same resource ids.
		bundle.putString(owner.getString(R.string.intent_key_title),
				info.getTitle());
		bundle.putString(owner.getString(R.string.intent_key_time),
				info.getCreateTime());
		bundle.putString(owner.getString(R.string.intent_key_content),
				info.getContent());
		IntentUtil.startActivity(owner, NotificationInfoActivity.class, bundle);
	}

}
