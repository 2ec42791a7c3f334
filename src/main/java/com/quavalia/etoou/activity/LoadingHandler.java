/*
 * Joins the two startup requests on the main thread. Message 0 carries the login result and
 * message 12 the version-check result, each posted by its own worker runnable. Each branch sets
 * its own done flag, then checks the other's, so navigation happens only once both have arrived,
 * whatever their order. By then handleLoginResult has always run, so loginSuccess can decide
 * between home and login.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class LoadingHandler extends Handler {

    final LoadingActivity loadingActivity;

    LoadingHandler(LoadingActivity loadingActivity) {
        this.loadingActivity = loadingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                loadingActivity.loginDone = true;
                loadingActivity.handleLoginResult((RequestResultBean) msg.obj);
                // Login came first: wait for the version answer, whose branch will navigate.
                if (loadingActivity.versionChecked) {
                    if (loadingActivity.loginSuccess) {
                        loadingActivity.navigateToHome();
                    } else {
                        loadingActivity.navigateToLogin();
                    }
                }
                break;
            case 12:
                loadingActivity.versionChecked = true;
                loadingActivity.handleVersionResult((RequestResultBean) msg.obj);
                // Version came first: the login branch will navigate once it arrives.
                if (loadingActivity.loginDone) {
                    if (loadingActivity.loginSuccess) {
                        loadingActivity.navigateToHome();
                    } else {
                        loadingActivity.navigateToLogin();
                    }
                }
                break;
        }
    }
}
