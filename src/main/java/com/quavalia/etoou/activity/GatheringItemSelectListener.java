/*
 * Routes a tapped member by the gathering screen's currentPage. Page 0 opens the fee dialog, page
 * 1 opens the undo confirmation, and any other page does nothing.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnMemberItemListener;
import com.quavalia.etoou.model.MemberBean;

class GatheringItemSelectListener implements OnMemberItemListener {

	final GatheringActivity owner;

	GatheringItemSelectListener(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onMemberItem(int position, MemberBean item) {

		switch (owner.currentPage) {
		case 0:
			// 单击收取代理费
			owner.showGatherDialog(position, item);
			break;
		case 1:
			// 重新确认对话框
			owner.confirmAgain(position, item);
			break;
		}
	}

}
