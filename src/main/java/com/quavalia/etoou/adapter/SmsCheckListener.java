/*
 * Click handler for one row's check box that reports its fixed position to the adapter's
 * OnIndexListener through onIndexSelected.
 */
package com.quavalia.etoou.adapter;

import android.view.View;

class SmsCheckListener implements View.OnClickListener {
	private final int position;
	final SmsLibraryAdapter adapter;

	SmsCheckListener(SmsLibraryAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onIndexSelected(this.position);
	}
}
