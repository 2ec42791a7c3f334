/*
 * Collects a guide's registration details, checks them on the main thread, and sends either a
 * check-code request or the registration on background threads. bindListeners puts a single
 * RegisterClickListener on both the check-code and register buttons, starts the check-code button
 * disabled, and attaches an AccountTextWatcher to the account field. countdownTimer and
 * countdownSeconds, set to 120 in initViews, are held for RegisterCountdownTask.
 * handleCheckCodeResult and handleRegisterResult treat status "100" as success and show toasts
 * otherwise; on success the register path also closes the loading dialog and finishes the
 * activity.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideAccountApi;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.StringUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

public class RegisterActivity extends ExitAnimActivity {
    /**
     * 定义控件
     */
    private TitleBarView titleBar;
    EditText accountInput;
    private EditText passwordInput;
    private EditText passwordConfirmInput;
    private EditText checkCodeInput;
    Button checkCodeButton;
    EditText idCardInput;
    EditText guideIdInput;
    EditText nameInput;
    EditText emailInput;
    private TextView tipText;
    private Button registerButton;

    GuideAccountApi apiClient;
    /*与计时相关的变量*/
    RegisterCountdownTask countdownTimer;
    /**
     * Starts at 120 in initViews.
     */
    int countdownSeconds;
    private RadioGroup sexGroup;
    Handler handler = new RegisterHandler(this);

    /**
     * 根据ID找到所有的控件，并设置控件的操作
     */
    private void initViews() {
        apiClient = new GuideAccountApi();
        countdownTimer = new RegisterCountdownTask(this);
        countdownSeconds = 120;//总计时时间

        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.showBackButton();
        titleBar.setTitle(getString(R.string.activity_register_title));

        accountInput = (EditText) findViewById(R.id.edit_account);

        passwordInput = (EditText) findViewById(R.id.edit_password);
        passwordConfirmInput = (EditText) findViewById(R.id.edit_password_enter);
        checkCodeInput = (EditText) findViewById(R.id.edit_check_code);
        checkCodeButton = (Button) findViewById(R.id.btn_get_check_code);

        idCardInput = (EditText) findViewById(R.id.edit_idcard);
        guideIdInput = (EditText) findViewById(R.id.edit_guideid);
        nameInput = (EditText) findViewById(R.id.edit_name);

        emailInput = (EditText) findViewById(R.id.edit_email);

        sexGroup = (RadioGroup) findViewById(R.id.radiogroup_sex);
        sexGroup.check(R.id.radiobtn_man);

        tipText = (TextView) findViewById(R.id.txt_tip);
        // The tip string is a format with one placeholder, filled with a red asterisk from
        // StringUtil.wrapWithColor; Html.fromHtml then renders that markup.
        tipText.setText(Html.fromHtml(String
                .format(getString(R.string.activity_register_tip),
                        StringUtil.wrapWithColor("*", "#ff0000"))));
        registerButton = (Button) findViewById(R.id.btn_register);

        bindListeners();
    }

    /**
     * 处理发送验证码结果
     */
    void handleCheckCodeResult(RequestResultBean result) {

        // Writing the literal first means a null status compares false instead of throwing.
        if ("100".equals(result.getStatus())) {//短信发送成功
            ToastUtil.showLong(RegisterActivity.this,
                    getString(R.string.hint_checkcode_issend));
        } else {
            // The info text is split on "#" and its first piece is used as a key into
            // Application.errorParams; "a#b" gives key "a". Both an empty info and "#b" give an
            // empty first piece, which takes the status-only branch.
            String[] errorKey = result.getInfo().split("#");
            if (!TextUtils.isEmpty(errorKey[0])) {
                // If the status has a message template, the template is formatted with the
                // parameter found under the key; if not, the raw info text is shown.
                if (Application.errorMessages.containsKey(result.getStatus())) {
                    ToastUtil.showShort(RegisterActivity.this, String.format(
                            Application.errorMessages.get(result.getStatus()), Application.errorParams.get(errorKey[0])));
                } else {
                    ToastUtil.showShort(RegisterActivity.this,
                            result.getInfo());
                }
            } else {
                ToastUtil.showShort(RegisterActivity.this,
                        Application.errorMessages.get(result.getStatus()));
            }
        }
    }

    /**
     * 发送验证码
     */
    void sendCheckCode(String account) {
        new Thread(new RegisterCheckCodeLoader(this, account)).start();
    }

    /**
     * 事件监听处理
     */
    private void bindListeners() {
        RegisterClickListener clickListener = new RegisterClickListener(this);
        checkCodeButton.setOnClickListener(clickListener);
        // The check-code button starts disabled; enableCheckCodeButton is the only shown method
        // that turns it back on.
        disableCheckCodeButton();
        registerButton.setOnClickListener(clickListener);

        accountInput.addTextChangedListener(new AccountTextWatcher(this));
    }

    /**
     * 处理注册返回结果
     */
    final void handleRegisterResult(RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if ("100".equals(result.getStatus())) {//注册导游员成功
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_register_success));
            finish();
        } else {
            ToastUtil.showShort(RegisterActivity.this, result.getInfo());
        }
    }

    /**
     * 设置数字计数按钮可用
     */
    final void enableCheckCodeButton() {
        // The button is toggled with setClickable plus a background swap, so its look comes from
        // these two drawables rather than from an enabled state.
        checkCodeButton.setClickable(true);
        checkCodeButton.setBackgroundResource(R.drawable.button_green_bg_selector);
    }

    /**
     * 设置数字计数按钮不可用
     */
    final void disableCheckCodeButton() {
        checkCodeButton.setClickable(false);
        checkCodeButton.setBackgroundResource(R.drawable.button_green_bg_focuse);
    }

    /**
     * 处理注册提交
     */
    final void submitRegister() {
        // Unlike every other field, the password is not trimmed, so the space check below still
        // sees leading or trailing spaces.
        final String account = accountInput.getText().toString().trim();
        final String password = passwordInput.getText().toString();
        String cfmPassword = passwordConfirmInput.getText().toString().trim();
        final String checkCode = checkCodeInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        String guideId = guideIdInput.getText().toString().trim();
        String guideName = nameInput.getText().toString().trim();
        // "1" when the man button is checked, otherwise "0"; initViews checks the man button by
        // default.
        final String sex = sexGroup.getCheckedRadioButtonId() == R.id.radiobtn_man ? "1" : "0";

        // The checks run in order, and the first failure shows its toast and stops the submit. The
        // account must be exactly 11 characters after trimming.
        if (account.length() != 11) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_account_tip));
        } else if (!password.trim().equals(cfmPassword)) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_password_tip));
        } else if (password.length() > password.replace(" ", "").length()) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_password_is_null));
        } else if (password.length() < 6) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_password_so_sort_tip));
        } else if (checkCode.length() <= 0) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_check_code_tip));
        } else if (TextUtils.isEmpty(guideName)) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_name_tip));
        } else if (TextUtils.isEmpty(guideId)) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_guideid_code_tip));
        } else if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShort(RegisterActivity.this,
                    getString(R.string.activity_register_idcard_tip));
        }else {
            // The loading dialog shown here is dismissed by handleRegisterResult when
            // RegisterSubmitTask reports back.
            LoadingDialogUtil.show(RegisterActivity.this,
                    getString(R.string.process_loading_wait));
            new Thread(new RegisterSubmitTask(this, account, password,
                    checkCode, sex)).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initViews();
    }
}
