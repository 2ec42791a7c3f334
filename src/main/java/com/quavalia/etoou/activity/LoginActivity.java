/*
 * Login form that pre-fills saved credentials, validates input, sends the request on a background
 * thread and handles the answer. One LoginClickListener is bound to all three buttons.
 * handleLoginResult dismisses the progress dialog opened by login. On success it stores the
 * username and password with remember-password and auto-login both true, the same keys
 * LoadingActivity checks before logging in automatically on the next start. It then replaces this
 * screen with the home screen.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.IntentUtil;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.PrefsHelper;
import com.quavalia.etoou.util.SessionStore;
import com.quavalia.etoou.util.ToastUtil;

/**
 * 登录界面
 */
public class LoginActivity extends Activity {
	// 设置控件
	private EditText usernameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private Button findPasswordButton;
	private Button registerButton;
	// 成员变量
	String username = "";
	/**
	 * Filled by loadSavedCredentials for pre-filling and overwritten by validateInput with the
	 * trimmed form values. handleLoginResult saves whatever they hold at that moment, so
	 * validateInput must run before any login whose credentials should be stored.
	 */
	String password = "";
	Handler handler = new LoginHandler(LoginActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
	}

	private void initViews() {
		usernameEdit = (EditText) findViewById(R.id.activity_login_edit_username);
		passwordEdit = (EditText) findViewById(R.id.activity_login_edit_psw);
		loginButton = (Button) findViewById(R.id.activity_login_btn_login);
		findPasswordButton = (Button) findViewById(R.id.activity_login_btn_findpsw);
		registerButton = (Button) findViewById(R.id.activity_login_btn_register);
		loadSavedCredentials();
		usernameEdit.setText(username);
		passwordEdit.setText(password);
		bindListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first key-down of a held back key opens the exit confirmation, so
			// auto-repeat does not stack dialogs.
			if (event.getRepeatCount() == 0) {
				DialogUtils.showExitConfirmDialog(LoginActivity.this);
			}
		default:
			break;
		}
		return false;
	}

	final void handleLoginResult(RequestResultBean result) {
		// The progress dialog is dismissed first, whatever the status.
		LoadingDialogUtil.dismiss();
		if (result.getStatus().equals("100")) {
			String companyId = DatabaseOps.getCompanyId(Application.guideId);
			Application.hasRollList = DatabaseOps.hasRollList(Application.guideId);
			Application.currentRollList = DatabaseOps.getRollListInfo(Application.guideId);
			// Same company check as the splash screen. A cached guide for the company becomes
			// current and is persisted. An uncached company clears the roll list state, and an
			// empty company id leaves it as loaded.
			if (!TextUtils.isEmpty(companyId)) {
				if (Application.guideCache.containsKey(companyId)) {
					Application.currentGuide = Application.guideCache.get(companyId);
					SessionStore.save(Application.currentGuide);
				} else {
					Application.hasRollList = false;
					Application.currentRollList = null;
				}
			}
			PrefsHelper.putBooleanPref(LoginActivity.this,
					getString(R.string.spkey_file_user), Context.MODE_PRIVATE,
					getString(R.string.spkey_value_islogin), true);
			saveCredentials(username, password);
			navigateToHome();
		} else {
			PrefsHelper.putBooleanPref(LoginActivity.this,
					getString(R.string.spkey_file_user), Context.MODE_PRIVATE,
					getString(R.string.spkey_value_islogin), false);
			ToastUtil.showShort(LoginActivity.this, result.getInfo());
		}
	}

	final void login(String user, String pass) {
		LoadingDialogUtil.show(LoginActivity.this,
				getString(R.string.process_login_wait));
		new Thread(new LoginRequestRunnable(LoginActivity.this, user, pass))
				.start();
	}

	private void bindListeners() {
		LoginClickListener listener = new LoginClickListener(LoginActivity.this);
		loginButton.setOnClickListener(listener);
		registerButton.setOnClickListener(listener);
		findPasswordButton.setOnClickListener(listener);
	}

	private void saveCredentials(String username, String password) {
		PrefsHelper spHelper = PrefsHelper.getInstance(
				getString(R.string.spkey_file_user), Context.MODE_PRIVATE);
		spHelper.putString(getString(R.string.spkey_value_username), username);
		spHelper.putString(getString(R.string.spkey_value_password), password);
		spHelper.putBoolean(getString(R.string.spkey_value_isrememberpsw),
				true);
		spHelper.putBoolean(getString(R.string.spkey_value_isautologin), true);
	}

	final boolean validateInput() {
		boolean valid = false;
		// Both values are trimmed, so input of only spaces counts as empty. The account is checked
		// before the password, and only the first missing one is reported.
		username = usernameEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(username)) {
			ToastUtil.showShort(LoginActivity.this,
					getString(R.string.activity_login_please_input_account));
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.showShort(LoginActivity.this,
					getString(R.string.activity_login_please_input_password));
		} else {
			valid = true;
		}
		return valid;
	}

	private void loadSavedCredentials() {
		PrefsHelper spHelper = PrefsHelper.getInstance(
				getString(R.string.spkey_file_user), Context.MODE_PRIVATE);
		// On first run the keys are missing and the fields keep their empty-string defaults.
		username = spHelper.getString(
				getString(R.string.spkey_value_username), username);
		password = spHelper.getString(
				getString(R.string.spkey_value_password), password);
	}

	private void navigateToHome() {
		IntentUtil.openPageReplace(LoginActivity.this, HomeActivity.class);
	}
}
