/*
 * Drives report-account setup and preview: message 200 runs initPages after the pages are built,
 * 41 runs fillPages, and 43 passes the preview result to handlePreviewResult. Unlike the other
 * handlers, it does not call super.handleMessage.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class ReportAccountHandler extends Handler {
	final ReportAccountActivity activity;
	
	ReportAccountHandler(ReportAccountActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg){
		switch (msg.what){
		// 预览报账信息
		case 43:
			activity.handlePreviewResult((RequestResultBean) msg.obj);
			break;
		// 数据加载完成
		case 41:
			activity.fillPages();
			break;
		// 视图加载完成
		case 200:
			activity.initPages();
			break;
		}
	}
}
