/*
 * Opens the screen that matches a history row's operation type. Types 1 to 5 start the roll call,
 * room, room card, card return and fee screens. Type 6 starts a main action typed for the SMS/MMS
 * directory, and any other value does nothing.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * ListView的每个条目的点击事件监听器
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryOperateActivity owner;

	HistoryItemClickListener(HistoryOperateActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();
		// The type is stored as text; parseInt throws NumberFormatException if it is not an
		// integer.
		switch (Integer.parseInt(owner.logs.get(position).getOpertype())) {

		case 1:
			intent.setClass(owner, CallTheRollActivity.class);
			owner.startActivity(intent);
			break;
		case 2:
			intent.setClass(owner, AllotRoomActivity.class);
			owner.startActivity(intent);
			break;
		case 3:
			intent.setClass(owner, AllotRoomCardActivity.class);
			owner.startActivity(intent);
			break;
		case 4:
			intent.setClass(owner, RegainRoomCardActivity.class);
			owner.startActivity(intent);
			break;
		case 5:
			intent.setClass(owner, GatheringActivity.class);
			owner.startActivity(intent);
			break;
		case 6:
			// A separate Intent is built for this case because it is resolved by action and type
			// rather than by class.
			Intent msg = new Intent(Intent.ACTION_MAIN);
			msg.setType("vnd.android-dir/mms-sms");
			owner.startActivity(msg);
			break;
		}
	}

}
