/*
 * Stores the selected tab as the gathering screen's currentPage, which GatheringItemSelectListener
 * reads to choose its action.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.ModeSelectListener;

class GatheringModeListener implements ModeSelectListener {

	final GatheringActivity owner;

	GatheringModeListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onTabSelected(int mode) {
		owner.currentPage = mode;
	}

}
