/*
 * Turns a click on a row's status radio button into a changeStatus call with code "1", "2" or "0",
 * chosen by the button's id.
 */
package com.quavalia.etoou.adapter;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.MemberBean;

class RollcallStatusListener implements View.OnClickListener {
	final RollcallAdapter adapter;
	private final int position;

	RollcallStatusListener(RollcallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.adapter.selectedPosition = this.position;
		// The old status is read before changeStatus so it can be compared; if it equals the new
		// one, changeStatus does nothing.
		String oldStatus = ((MemberBean) this.adapter.members.get(this.adapter.selectedPosition)).getRollCallStatus();
		this.adapter.dismissPopup();
		switch (view.getId()) {
		case R.id.item_rollcall_radiobtn_onarrival:
			this.adapter.changeStatus(this.position, oldStatus, "1");
			break;
		case R.id.item_rollcall_radiobtn_nonarrival:
			this.adapter.changeStatus(this.position, oldStatus, "2");
			break;
		case R.id.item_rollcall_radiobtn_absent:
			this.adapter.changeStatus(this.position, oldStatus, "0");
			break;
		default:
			break;
		}
	}
}
