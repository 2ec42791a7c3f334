/*
 * Retry button: it calls the import screen's loadOrRefresh, the same call the start button makes.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class ImportRollCallRetryClickListener implements View.OnClickListener {

	final ImportRollCallActivity owner;

	ImportRollCallRetryClickListener(ImportRollCallActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadOrRefresh();
	}

}
