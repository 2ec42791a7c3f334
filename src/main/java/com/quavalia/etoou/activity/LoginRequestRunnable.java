/*
 * Sends the login request with the credentials fixed at construction, on the thread that runs it.
 * It then posts the result as message 0, so LoginHandler processes it on the handler's thread.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class LoginRequestRunnable implements Runnable {

    final LoginActivity loginActivity;
    private final String account;
    private final String password;

    LoginRequestRunnable(LoginActivity loginActivity, String account, String password) {
        this.loginActivity = loginActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        RequestResultBean requestResult = new GuideServiceApi().login(account, password);
        MessageSender.send(loginActivity.handler, 0, requestResult);
    }
}
