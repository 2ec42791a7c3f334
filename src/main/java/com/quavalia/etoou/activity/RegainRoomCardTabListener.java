/*
 * Stores the selected tab index in currentPosition, which RegainRoomCardItemListener reads to
 * choose between moving an item at once (0) and asking for confirmation (1).
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.ModeSelectListener;

/*
 * 处理单击切换Tab
 */
class RegainRoomCardTabListener implements ModeSelectListener {

	final RegainRoomCardActivity activity;

	RegainRoomCardTabListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int mode) {
		activity.currentPosition = mode;
	}
	
}
