package com.quavalia.etoou.activity;

import android.view.View;

/*
 * 单击时确认退出
 */
class RegainRoomCardClickListener implements View.OnClickListener {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardClickListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Asks the user to confirm before leaving the screen.
		activity.confirmExit();
	}

}
