package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.MessageSender;

/**
 * Runs off the UI thread; sends the member deletion to the server and posts the result to the
 * activity handler as message 11.
 */
class RollManagerDeleteTask implements Runnable {
	private final MemberBean rollItem;
	final  RollManagerActivity activity;

	RollManagerDeleteTask(RollManagerActivity activity, MemberBean member) {
		this.activity = activity;
		// The member reference is fixed at construction, so this task always sends the object it
		// was given.
		rollItem = member;
	}
	
	public void run() {
		// A new GuideServiceApi is made on each run.
		GuideServiceApi api = new GuideServiceApi();
		RequestResultBean result = api.deleteVisitor(rollItem);
		// The handler receives the raw result, so success or failure is judged on the UI thread.
		MessageSender.send(this.activity.handler, 11, result);
	}
}
