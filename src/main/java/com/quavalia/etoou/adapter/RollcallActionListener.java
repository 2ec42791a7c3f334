package com.quavalia.etoou.adapter;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.ToastUtil;

/**
 * Handles the popup's SMS and call buttons for the member at selectedPosition.
 */
class RollcallActionListener implements View.OnClickListener {
	final RollcallAdapter adapter;

	RollcallActionListener(RollcallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		this.adapter.dismissPopup();
		// A usable number has 11 characters, all digits or '*'
		switch (view.getId()) {
		case R.id.item_rollcall_btn_tel:
			// A number like "138****1234" passes. "12345" fails on length and "+8613812345678"
			// fails on its characters.
			if ((((MemberBean) this.adapter.members.get(this.adapter.selectedPosition)).getTel().replaceAll("[\\d*]", "").length() == 0) && (((MemberBean) this.adapter.members.get(this.adapter.selectedPosition)).getTel().length() == 11)) {
				this.adapter.dialPhone(((MemberBean) this.adapter.members.get(this.adapter.selectedPosition)).getTel());
			} else {
				ToastUtil.showShort(this.adapter.context, this.adapter.context.getString(R.string.warning_member_not_tel));
			}
			break;
		case R.id.item_rollcall_btn_msm:
			if ((((MemberBean) this.adapter.members.get(this.adapter.selectedPosition)).getTel().replaceAll("[\\d*]", "").length() == 0) && (((MemberBean) this.adapter.members.get(this.adapter.selectedPosition)).getTel().length() == 11)) {
				// Opening the message editor replaces the global selection with this one member.
				this.adapter.openMsmEdit((MemberBean) this.adapter.members.get(this.adapter.selectedPosition));
			} else {
				ToastUtil.showShort(this.adapter.context, this.adapter.context.getString(R.string.warning_member_not_tel));
			}
			break;
		default:
			break;
		}
	}
}
