/*
 * Routes message 63, the ticket type list sent by OrderTicketLoader, to
 * OrderTicketActivity.handleResult on the handler's looper thread; any other code is ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class OrderTicketHandler extends Handler {
	final OrderTicketActivity activity;
	
	OrderTicketHandler(OrderTicketActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
			//数据加载完成
			case 63:
				activity.handleResult((RequestResultBean) msg.obj);
				break;
		}
	}
}
