/*
 * Fetches the version-check result on the thread running it and posts it as message 12, the code
 * LoadingHandler treats as the version answer.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class LoadingVersionCheckRunnable implements Runnable {

    final LoadingActivity loadingActivity;

    LoadingVersionCheckRunnable(LoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public void run() {
        RequestResultBean requestResult = new GuideServiceApi().checkVersion();
        MessageSender.send(loadingActivity.handler, 12, requestResult);
    }
}
