package com.quavalia.etoou.activity;

import android.view.View;

/**
 * Action button only asks for confirmation through confirmFinish; it does not finish directly.
 */
class GatheringActionClickListener implements View.OnClickListener {

	final GatheringActivity owner;

	GatheringActionClickListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.confirmFinish();
	}

}
