/*
 * Opens CodeActivity from the journey detail screen through IntentUtil when its view is clicked.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.IntentUtil;

class JourneyInfoCodeClickListener implements View.OnClickListener {

	final JourneyInfoActivity owner;

	JourneyInfoCodeClickListener(JourneyInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 点击出团码
		IntentUtil.startActivity(owner, CodeActivity.class);
	}

}
