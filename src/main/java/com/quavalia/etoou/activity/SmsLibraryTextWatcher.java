package com.quavalia.etoou.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the SMS text within maxLength and shows how many characters are left.
 */
class SmsLibraryTextWatcher implements TextWatcher {

	final SmsLibraryActivity activity;
	private CharSequence lastText;

	SmsLibraryTextWatcher(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	private int selectionStart;
	private int selectionEnd;

	// Shows the remaining characters and cuts input beyond the maximum length
	public void afterTextChanged(Editable editable) {
		// The count can go negative; for example with maxLength 70 and 72 characters it shows -2
		// until the extra input is cut.
		int editLength = activity.maxLength - editable.length();
		activity.numberText.setText(String.valueOf(editLength));
		selectionStart = activity.editText.getSelectionStart();
		selectionEnd = activity.editText.getSelectionEnd();
		// lastText comes from onTextChanged, which always runs before this method.
		if (lastText.length() > activity.maxLength) {
			// Removes one character before the cursor up to the selection end, so each pass cuts
			// only the newest input.
			editable.delete(selectionStart - 1, selectionEnd);
			int sel = activity.editText.getSelectionEnd();
			// Putting the text back moves the cursor to the start, so the position the delete
			// (and the passes it set off) left is restored afterwards.
			activity.editText.setText(editable);
			activity.editText.setSelection(sel);
		}
	}

	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
		lastText = text;
	}
}
