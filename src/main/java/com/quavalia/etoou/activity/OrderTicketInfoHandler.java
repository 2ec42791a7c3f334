/*
 * Dispatches results for the ticket order detail screen: message 72 from OrderTicketCancelTask
 * reaches onCancelResult, and message 77 from OrderTicketInfoDetailLoader reaches showInfo. Each
 * payload is cast to RequestResultBean.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class OrderTicketInfoHandler extends Handler {
	final OrderTicketInfoActivity activity;
	
	OrderTicketInfoHandler(OrderTicketInfoActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what){
		// 取消订单结果
		case 72:
			activity.onCancelResult((RequestResultBean) msg.obj);
			break;
		// 返回加载的详细信息
		case 77:
			activity.showInfo((RequestResultBean) msg.obj);
			break;
		}
	}
}
