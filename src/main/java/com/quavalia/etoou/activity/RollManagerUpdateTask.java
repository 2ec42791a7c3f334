/*
 * Sends an edited member through GuideServiceApi.updateVisitor and posts the reply under code 10,
 * which RollManagerHandler passes to handleSaveResult. The member is fixed when the task is built.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.MessageSender;

class RollManagerUpdateTask implements Runnable {
    final RollManagerActivity activity;

    private final MemberBean item;

    RollManagerUpdateTask(RollManagerActivity activity, MemberBean bean) {
        this.activity = activity;
        item = bean;
    }

    public void run() {
        RequestResultBean result = (new GuideServiceApi()).updateVisitor(item);
        MessageSender.send(activity.handler, 10, result);
    }
}
