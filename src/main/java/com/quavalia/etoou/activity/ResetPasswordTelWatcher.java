/*
 * Listens to the phone field of ResetPasswordActivity; only afterTextChanged acts, and it sets the
 * code button's state again after each edit.
 */
package com.quavalia.etoou.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the check-code button only while the phone number holds 11 characters after trimming.
 */
class ResetPasswordTelWatcher implements TextWatcher {

	final ResetPasswordActivity activity;

	ResetPasswordTelWatcher(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		// Surrounding spaces are trimmed first, so " 13800000000 " counts as 11 and enables the
		// button; any other length disables it.
		if (editable.toString().trim().length() == 11) {
			activity.enableCodeButton();
		} else {
			activity.disableCodeButton();
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
