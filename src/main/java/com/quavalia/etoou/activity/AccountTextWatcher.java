/*
 * Listens to the account field of RegisterActivity; only afterTextChanged does work, and it runs
 * after every edit to set the check-code button's state.
 */
package com.quavalia.etoou.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the check-code button only while the account holds 11 characters after trimming.
 */
class AccountTextWatcher implements TextWatcher {

	final RegisterActivity activity;

	AccountTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		// Spaces at either end do not count, so " 12345678901 " gives 11 and enables the button,
		// while 10 or 12 characters disable it.
		if (editable.toString().trim().length() == 11) {
			activity.enableCheckCodeButton();
		} else {
			activity.disableCheckCodeButton();
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
