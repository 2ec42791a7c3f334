/*
 * Start button: it calls the import screen's loadOrRefresh, exactly as the retry button does.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class ImportRollCallStartClickListener implements View.OnClickListener {

	final ImportRollCallActivity owner;

	ImportRollCallStartClickListener(ImportRollCallActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadOrRefresh();
	}

}
