/*
 * Routes the three login-screen buttons by view id. Login clears the offline flag and submits the
 * entered username and password only when validateInput passes. Register and password reset each
 * open their own screen. A click from any other id does nothing.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.IntentUtil;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_btn_login:
                // Cleared before validation, so it stays false even if the input is rejected.
                Application.isOffline = false;
                if (loginActivity.validateInput()) {
                    loginActivity.login(loginActivity.username, loginActivity.password);
                }
                break;
            case R.id.activity_login_btn_register:
                IntentUtil.startActivity(loginActivity, RegisterActivity.class);
                break;
            case R.id.activity_login_btn_findpsw:
                IntentUtil.startActivity(loginActivity, ResetPasswordActivity.class);
                break;
        }
    }
}
