/*
 * Runs on a background thread. It joins the member IDs of the activity's items that appear in the
 * static selectedItems map into one comma-separated string, submits that string with
 * Application.currentRollList through VisitorReportApi.assignWagonPart, and sends the result to
 * the activity handler as message 15.
 */
package com.quavalia.etoou.activity;

import android.text.TextUtils;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.VisitorReportApi;
import com.quavalia.etoou.util.MessageSender;

class AllotCarSubmitTask implements Runnable {
	final AllotCarAllotClickListener listener;
	
	AllotCarSubmitTask(AllotCarAllotClickListener listener){
		super();
		this.listener = listener;
	}
	
	@Override
	public void run() {
		RequestResultBean result;
		String ids = "";
        // The loop walks items rather than selectedItems, so the IDs keep list order and a
        // selected ID that is not in items is dropped; for example, items A, B, C with A and C
        // selected give "A,C".
        for (int i = 0; i < listener.activity.items.size(); i++) {
            if (AllotCarActivity.selectedItems.containsKey(((MemberBean) listener.activity.items.get(i)).getMemberId()))
            	if (TextUtils.isEmpty(ids)) {
            		ids = ids + ((MemberBean) listener.activity.items.get(i)).getMemberId();
            	} else {
            		ids = ids + "," + ((MemberBean) listener.activity.items.get(i)).getMemberId();
            	}
        }
		
		// 提交到服务器
        VisitorReportApi api = new VisitorReportApi();
		result = api.assignWagonPart(Application.currentRollList, ids);
        
        MessageSender.send(listener.activity.handler, 15, result);
	}
}
