/*
 * Refresh button: it reruns the journey screen's initViews, whichever view was clicked.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class JourneyRefreshClickListener implements View.OnClickListener {

	final JourneyActivity owner;

	JourneyRefreshClickListener(JourneyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.initViews();
	}

}
