/*
 * Sends the login request with the account and password captured at construction, on whatever
 * thread runs it. It then posts the result as message 0 to the activity's handler, where
 * LoadingHandler pairs it with the version check.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class LoadingLoginRunnable implements Runnable {

    final LoadingActivity loadingActivity;
    private final String account;
    private final String password;

    LoadingLoginRunnable(LoadingActivity loadingActivity, String account, String password) {
        this.loadingActivity = loadingActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        RequestResultBean requestResult = new GuideServiceApi().login(account, password);
        // The result is passed on as returned, whether or not the login succeeded.
        MessageSender.send(loadingActivity.handler, 0, requestResult);
    }
}
