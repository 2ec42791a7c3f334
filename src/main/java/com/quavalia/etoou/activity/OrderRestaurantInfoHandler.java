/*
 * Dispatches results for the restaurant order detail screen: message 73 from
 * OrderRestaurantCancelTask goes to onCancelResult, and message 76 from
 * OrderRestaurantInfoDetailLoader goes to showInfo. Each payload is cast to RequestResultBean, and
 * other codes fall through.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class OrderRestaurantInfoHandler extends Handler {
	final OrderRestaurantInfoActivity activity;
	
	OrderRestaurantInfoHandler(OrderRestaurantInfoActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what){
		// 取消订单结果
		case 73:
			activity.onCancelResult((RequestResultBean) msg.obj);
			break;
		// 返回加载的详细信息
		case 76:
			activity.showInfo((RequestResultBean) msg.obj);
			break;
		}
	}
}
