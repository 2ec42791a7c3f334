/*
 * Saves the edits made in a member details dialog and mirrors them into RollcallAdapter's list.
 * The snapshot, position, status and room number are captured by RollcallDetailsListener before
 * the dialog opens, so onMemberSaved compares the dialog's result against pre-edit values rather
 * than against the live row.
 */
package com.quavalia.etoou.adapter;

import android.text.TextUtils;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnMemberSavedListener;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;

class MemberUpdateListener implements OnMemberSavedListener {
	final RollcallDetailsListener owner;
	private final MemberBean copy;
	private final int position;
	private final String oldStatus;
	private final String oldRoomNum;

	MemberUpdateListener(RollcallDetailsListener owner, MemberBean copy, int position, String oldStatus, String oldRoomNum) {
		this.owner = owner;
		this.copy = copy;
		this.position = position;
		this.oldStatus = oldStatus;
		this.oldRoomNum = oldRoomNum;
	}

	@Override
	public void onMemberSaved(MemberBean member) {
		// When the pre-edit snapshot matches the saved member, nothing is written and no toast is
		// shown.
		if (this.copy.matchesCore(member)) {
			return;
		}
		if (DatabaseOps.updateMember(member)) {
			// changeStatus returns at once when the status is unchanged; otherwise it writes the
			// new status, removes the row at this position when the list type is not 0, and
			// messages the handler.
			this.owner.adapter.changeStatus(this.position, this.oldStatus, member.getRollCallStatus());
			// When the room number changes, every member in the same group gets the new values.
			if (!member.getRoomNum().equals(this.oldRoomNum)) {
				for (int i = 0; i < this.owner.adapter.members.size(); i++) {
					if (((MemberBean) this.owner.adapter.members.get(i)).getMemberGroup().equals(member.getMemberGroup())) {
						((MemberBean) this.owner.adapter.members.get(i)).setRoomNum(member.getRoomNum());
						// Room numbers go to every member whose group equals this one, including
						// when the group is empty, but regain-card status is copied only for a
						// non-empty group.
						if (!TextUtils.isEmpty(member.getMemberGroup())) {
							((MemberBean) this.owner.adapter.members.get(i)).setRegainCardStatus(member.getRegainCardStatus());
						}
					}
				}
			}
			ToastUtil.showShort(this.owner.adapter.context, this.owner.adapter.context.getString(R.string.warning_update_member_success));
		} else {
			ToastUtil.showShort(this.owner.adapter.context, this.owner.adapter.context.getString(R.string.warning_update_member_failes));
		}
	}
}
