/*
 * On message 3 it builds a new HistoryAdapter over the owner's current logs and sets it on the
 * list, replacing any earlier adapter. Other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.adapter.HistoryAdapter;

/**
 * 历史操作页面的Handler
 */
class HistoryOperateHandler extends Handler {

	final HistoryOperateActivity owner;

	HistoryOperateHandler(HistoryOperateActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			owner.adapter = new HistoryAdapter(owner, owner.logs);
			owner.listView.setAdapter(owner.adapter);
			break;
		}
	}

}
