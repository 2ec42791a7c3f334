package com.quavalia.etoou.adapter;

import android.view.View;

/**
 * Forwards clicks on a member row to AllotCarAdapter with the row's check box and position.
 */
class AllotCarSelectListener implements View.OnClickListener {
	final AllotCarAdapter adapter;
	private final AllotCarHolder holder;
	/**
	 * The position is fixed when the listener is made, so a recycled row needs a new listener or
	 * it toggles the old position.
	 */
	private final int position;

	AllotCarSelectListener(AllotCarAdapter adapter, AllotCarHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.adapter.toggleSelect(this.holder.checkBox, this.position);
	}
}
