package com.quavalia.etoou.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the amount of one PickerUtil dialog whenever a count or a price is edited.
 */
class PriceTextWatcher implements TextWatcher {

	PriceTextWatcher(PickerUtil editor){
		
		this.editor = editor;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
		// Fires after every edit, setText included; if attached to amountText itself, this setText
		// would re-enter the watcher without end.
		editor.amountText.setText(editor.computeTotalPrice());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	final PickerUtil editor;
}
