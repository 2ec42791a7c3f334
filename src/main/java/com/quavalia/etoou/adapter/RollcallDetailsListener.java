/*
 * Opens the member details dialog from the row popup and hands it a MemberUpdateListener primed
 * with the pre-edit values.
 */
package com.quavalia.etoou.adapter;

import android.view.View;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DialogUtils;

class RollcallDetailsListener implements View.OnClickListener {
	final RollcallAdapter adapter;
	private final int position;

	RollcallDetailsListener(RollcallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.adapter.dismissPopup();
		this.adapter.selectedPosition = -1;
		// Status and room number are read before the dialog can change them, so the update
		// listener can detect edits.
		String oldStatus = ((MemberBean) this.adapter.members.get(this.position)).getRollCallStatus();
		String oldRoomNum = ((MemberBean) this.adapter.members.get(this.position)).getRoomNum();
		MemberBean copy = ((MemberBean) this.adapter.members.get(this.position)).copyCore((MemberBean) this.adapter.members.get(this.position));
		// joinNamesByKey runs before the dialog opens, so seenRoomNums already holds every room
		// number in the list when it is passed.
		DialogUtils.showMemberDetailDialog(this.adapter.context, this.adapter.joinNamesByKey(((MemberBean) this.adapter.members.get(this.position)).getMemberGroup()), this.adapter.seenRoomNums, (MemberBean) this.adapter.members.get(this.position), new MemberUpdateListener(this, copy, this.position, oldStatus, oldRoomNum));
	}
}
