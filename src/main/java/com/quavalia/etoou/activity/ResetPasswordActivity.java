/*
 * Resets an account password using a phone number, a check code and a new password typed twice.
 * initViews creates the GuideAccountApi, the countdown task and a 120-second counter, then finds
 * the views and binds one shared click listener plus a ResetPasswordTelWatcher on the phone field.
 * requestCheckCode and submit each start a background task on a new thread. handleCheckCodeResult
 * and handleResetResult turn status "100" into success toasts, and a successful reset also
 * finishes the activity; other statuses become error toasts. enableCodeButton and
 * disableCodeButton switch the get-code button's clickability and background together.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideAccountApi;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

public class ResetPasswordActivity extends ExitAnimActivity {

    // region views
    private TitleBarView titleBar;
    private EditText passwordEdit;
    private EditText passwordConfirmEdit;
    EditText telEdit;
    private EditText checkCodeEdit;
    Button getCodeButton;
    private Button resetButton;
    // endregion

    // region vars
    GuideAccountApi guideAccountApi;
    ResetPasswordCountdownTask countdownTask;
    int countdownSeconds;
    // endregion

    // region handler
    Handler handler = new ResetPasswordHandler(this);
    // endregion

    private void initViews() {
        guideAccountApi = new GuideAccountApi();
        countdownTask = new ResetPasswordCountdownTask(this);
        // Countdown length in seconds for the get-code button; countdownTask and this counter are
        // package-private, so other classes in this package can reach them.
        countdownSeconds = 120;
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.showBackButton();
        titleBar.setTitle(getString(R.string.activity_reset_password_title));
        telEdit = (EditText) findViewById(R.id.edit_tel);
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        passwordConfirmEdit = (EditText) findViewById(R.id.edit_password_enter);
        checkCodeEdit = (EditText) findViewById(R.id.edit_check_code);
        getCodeButton = (Button) findViewById(R.id.btn_get_check_code);
        resetButton = (Button) findViewById(R.id.btn_resetpsw);
        bindListeners();
    }

    /**
     * Status "100" means the code was sent. Otherwise info is split on '#': for info "tel#x" the
     * key is "tel", and if errorMessages has a template for the status, the toast is that template
     * formatted with errorParams.get("tel"); if not, it is the raw info.
     */
    void handleCheckCodeResult(final RequestResultBean result) {
        if ("100".equals(result.getStatus())) {
            ToastUtil.showLong(ResetPasswordActivity.this, getString(R.string.hint_checkcode_issend));
        } else {
            // the message carries an error key before '#'
            String[] results = result.getInfo().split("#");
            String errorKey = results[0];
            // Info without '#' gives the whole info as the key; info starting with '#' gives an
            // empty key, which falls to the plain template for the status below.
            if (!TextUtils.isEmpty(errorKey)) {
                if (Application.errorMessages.containsKey(result.getStatus())) {
                    ToastUtil.showShort(ResetPasswordActivity.this,
                            String.format(Application.errorMessages.get(result.getStatus()), Application.errorParams.get(errorKey)));
                } else {
                    ToastUtil.showShort(ResetPasswordActivity.this, result.getInfo());
                }
            } else {
                ToastUtil.showShort(ResetPasswordActivity.this, Application.errorMessages.get(result.getStatus()));
            }
        }
    }

    void requestCheckCode(final String tel) {
        new Thread(new ResetPasswordCodeTask(this, tel)).start();
    }

    private void bindListeners() {
        ResetPasswordClickListener listener = new ResetPasswordClickListener(this);
        getCodeButton.setOnClickListener(listener);
        // The get-code button starts unclickable with the focused background; only
        // enableCodeButton makes it clickable again.
        disableCodeButton();
        resetButton.setOnClickListener(listener);
        telEdit.addTextChangedListener(new ResetPasswordTelWatcher(this));
    }

    /**
     * On success the activity finishes after the toast; on failure it stays open with the fields
     * as typed so the user can retry.
     */
    final void handleResetResult(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if (result.getStatus().equals("100")) {
            ToastUtil.showShort(ResetPasswordActivity.this, getString(R.string.hint_reset_psw_succcess));
            finish();
        } else {
            ToastUtil.showShort(ResetPasswordActivity.this, result.getInfo());
        }
    }

    /**
     * Clickability and background are changed together in this method and in disableCodeButton, so
     * the look follows the state.
     */
    final void enableCodeButton() {
        getCodeButton.setClickable(true);
        getCodeButton.setBackgroundResource(R.drawable.button_green_bg_selector);
    }

    final void disableCodeButton() {
        getCodeButton.setClickable(false);
        getCodeButton.setBackgroundResource(R.drawable.button_green_bg_focuse);
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops: an 11-character
     * trimmed phone, a non-empty code, a password equal to its confirmation after trimming both,
     * no spaces in the raw password, and at least 6 characters.
     */
    final void submit() {
        String tel = telEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        String checkCode = checkCodeEdit.getText().toString().trim();
        if (tel.length() != 11) {
            ToastUtil.showShort(ResetPasswordActivity.this, getString(R.string.activity_register_account_tip));
        } else if (checkCode.length() <= 0) {
            ToastUtil.showShort(ResetPasswordActivity.this, getString(R.string.activity_register_check_code_tip));
        } else if (!password.trim().equals(passwordConfirmEdit.getText().toString().trim())) {
            ToastUtil.showShort(ResetPasswordActivity.this, getString(R.string.activity_register_password_tip));
        } else {
            // Any space counts, even a leading or trailing one that the equality check trimmed
            // away: " abc123" has length 7 but only 6 without spaces, so it is rejected here.
            if (password.length() > password.replace(" ", "").length()) {
                ToastUtil.showShort(ResetPasswordActivity.this, getString(R.string.activity_register_password_is_null));
            } else if (password.length() < 6) {
                ToastUtil.showShort(ResetPasswordActivity.this, getString(R.string.activity_register_password_so_sort_tip));
            } else {
                LoadingDialogUtil.show(ResetPasswordActivity.this, getString(R.string.process_default_wait));
                // Phone and code are sent trimmed and the password as typed; the loading dialog
                // stays up until handleResetResult dismisses it.
                new Thread(new ResetPasswordSubmitTask(this, tel, checkCode, password)).start();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initViews();
    }

}
