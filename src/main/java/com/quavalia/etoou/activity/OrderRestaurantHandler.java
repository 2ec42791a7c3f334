/*
 * Takes the list result that OrderRestaurantLoader sends as message 67 and passes it to
 * handleResult on the thread whose looper the handler was created on; other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class OrderRestaurantHandler extends Handler {
	final OrderRestaurantActivity activity;
	
	OrderRestaurantHandler(OrderRestaurantActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
			//数据加载完成
			case 67:
				activity.handleResult((RequestResultBean) msg.obj);
				break;
		}
	}
}
