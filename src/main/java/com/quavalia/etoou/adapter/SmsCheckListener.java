package com.quavalia.etoou.adapter;

import android.view.View;

/**
 * Forwards a check box click to the adapter's listener with the row position captured at bind
 * time.
 */
class SmsCheckListener implements View.OnClickListener {
	private final int position;
	final SmsLibraryAdapter adapter;

	SmsCheckListener(SmsLibraryAdapter arg1, int p) {
		super();
		this.adapter = arg1;
		this.position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onIndexSelected(this.position);
	}
}
