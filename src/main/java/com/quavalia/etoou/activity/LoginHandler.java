/*
 * Receives the login result that LoginRequestRunnable posts as message 0 and passes it to the
 * activity on the handler's thread. Other message codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class LoginHandler extends Handler {

    final LoginActivity loginActivity;

    LoginHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                loginActivity.handleLoginResult((RequestResultBean) msg.obj);
                break;
        }
    }
}
