/*
 * Runs the version-check network call on its own thread and posts the result to the owner's
 * handler as message 12.
 */
package com.quavalia.etoou.util;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;

class UpdateTask implements Runnable {

    final UpdateChecker owner;

    UpdateTask(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GuideServiceApi api = new GuideServiceApi();
        RequestResultBean result = api.checkVersion();
        MessageSender.send(owner.handler, 12, result);
    }
}
