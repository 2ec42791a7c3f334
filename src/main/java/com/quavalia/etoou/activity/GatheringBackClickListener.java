package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Back button only asks for confirmation through confirmFinish; it does not finish directly.
 */
class GatheringBackClickListener implements View.OnClickListener {

	final GatheringActivity owner;

	GatheringBackClickListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.confirmFinish();
	}

}
