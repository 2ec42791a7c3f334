/*
 * Sends a new member through GuideServiceApi.addVisitor and posts the reply under code 6, which
 * RollManagerHandler passes to handleAddResult. The member is fixed when the task is built.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.MessageSender;

class RollManagerAddTask implements Runnable {
    final RollManagerActivity activity;

    private final MemberBean item;

    RollManagerAddTask(RollManagerActivity activity, MemberBean bean) {
        this.activity = activity;
        item = bean;
    }

    public void run() {
        RequestResultBean result = (new GuideServiceApi()).addVisitor(item);
        MessageSender.send(activity.handler, 6, result);
    }
}
