/*
 * Passes back clicks to confirmExit instead of finishing the activity directly, so leaving the
 * screen always goes through that method.
 */
package com.quavalia.etoou.activity;

import android.view.View;

/*
 * 单击时确认退出
 */
class RegainRoomCardBackClickListener implements View.OnClickListener {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardBackClickListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmExit();
	}

}
