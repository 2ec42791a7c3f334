/*
 * Routes results on the register screen: message 30 from RegisterCheckCodeLoader goes to
 * handleCheckCodeResult, and message 31 from RegisterSubmitTask goes to handleRegisterResult;
 * other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class RegisterHandler extends Handler {
	final RegisterActivity activity;
	
	RegisterHandler(RegisterActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		switch (msg.what){
		case 30:
			activity.handleCheckCodeResult((RequestResultBean) msg.obj);
			break;
		case 31:
			activity.handleRegisterResult((RequestResultBean) msg.obj);
			break;
		}
	}
}
