/*
 * Splash screen that uses saved preferences to decide whether to log in automatically, and starts
 * a version check in parallel. autoLoginIfNeeded reads the stored credentials and flags. A
 * LoadingLoginRunnable is started with the saved username and password only when both auto-login
 * and remember-password are true. A LoadingVersionCheckRunnable is started in every case. The two
 * result handlers record outcomes in fields and in Application, and the navigate methods replace
 * this screen with home or login.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.IntentUtil;
import com.quavalia.etoou.util.PrefsHelper;
import com.quavalia.etoou.util.SessionStore;
import com.quavalia.etoou.util.ToastUtil;

/**
 * 加载页面
 */
public class LoadingActivity extends Activity {

	Handler handler = new LoadingHandler(LoadingActivity.this);
	private String savedUsername = "";
	private String savedPassword = "";
	private boolean autoLogin = false;
	private boolean rememberPassword = false;
	/**
	 * Progress flags; within this class only loginDone and loginSuccess are ever assigned.
	 */
	boolean loginDone = false;
	boolean versionChecked = false;
	boolean loginSuccess = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏通知栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_loading);
		autoLoginIfNeeded();
	}

	private void autoLoginIfNeeded() {
		loadSavedCredentials();
		if (autoLogin && rememberPassword) {
			loginInBackground(savedUsername, savedPassword);
		} else {
			// With no auto-login attempt, the login step is marked finished and failed at once, so
			// there is no login result to wait for.
			loginDone = true;
			loginSuccess = false;
		}
		startLoginCheck();
	}

	final void handleLoginResult(RequestResultBean result) {
		// Status "100" is the only value treated as success. Any other status stores a logged-out
		// flag and toasts the server's info text.
		if (result.getStatus().equals("100")) {
			String companyId = DatabaseOps.getCompanyId(Application.guideId);
			Application.hasRollList = DatabaseOps.hasRollList(Application.guideId);
			Application.currentRollList = DatabaseOps.getRollListInfo(Application.guideId);
			// With a non-empty company id, a cached guide for that company becomes the current
			// guide and is saved. If the company has no cached entry, the roll list state just
			// loaded is cleared. An empty company id keeps the loaded roll list as is.
			if (!TextUtils.isEmpty(companyId)) {
				if (Application.guideCache.containsKey(companyId)) {
					Application.currentGuide = Application.guideCache.get(companyId);
					SessionStore.save(Application.currentGuide);
				} else {
					Application.hasRollList = false;
					Application.currentRollList = null;
				}
			}
			PrefsHelper.putBooleanPref(LoadingActivity.this,
					getString(R.string.spkey_file_user), Context.MODE_PRIVATE,
					getString(R.string.spkey_value_islogin), true);
			loginSuccess = true;
		} else {
			PrefsHelper.putBooleanPref(LoadingActivity.this,
					getString(R.string.spkey_file_user), Context.MODE_PRIVATE,
					getString(R.string.spkey_value_islogin), false);
			ToastUtil.showShort(LoadingActivity.this, result.getInfo());
			loginSuccess = false;
		}
	}

	private void loginInBackground(String username, String password) {
		new Thread(new LoadingLoginRunnable(LoadingActivity.this, username,
				password)).start();
	}

	private void startLoginCheck() {
		new Thread(new LoadingVersionCheckRunnable(LoadingActivity.this)).start();
	}

	final void handleVersionResult(RequestResultBean result) {
		// Only status "1" stores the returned object as the current item detail; other results
		// leave the previous value in place.
		if (result.getStatus().equals("1")) {
			Application.currentItemDetail = (ItemDetailBean) result.getObject();
		}
	}

	private void loadSavedCredentials() {
		PrefsHelper spHelper = PrefsHelper.getInstance(
				getString(R.string.spkey_file_user), Context.MODE_PRIVATE);
		// Missing keys fall back to the field's current value, which is an empty string on first
		// run.
		savedUsername = spHelper.getString(
				getString(R.string.spkey_value_username), savedUsername);
		savedPassword = spHelper.getString(
				getString(R.string.spkey_value_password), savedPassword);
		autoLogin = spHelper.getBoolean(
				getString(R.string.spkey_value_isautologin), false);
		rememberPassword = spHelper.getBoolean(
				getString(R.string.spkey_value_isrememberpsw), false);
	}

	final void navigateToHome() {
		IntentUtil.openPageReplace(LoadingActivity.this, HomeActivity.class);
	}

	final void navigateToLogin() {
		IntentUtil.openPageReplace(LoadingActivity.this, LoginActivity.class);
	}
}
