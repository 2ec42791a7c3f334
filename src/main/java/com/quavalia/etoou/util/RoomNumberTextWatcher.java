/*
 * Keeps the regain label in step with the room-number field. The member's stored regain status is
 * shown only when the trimmed text equals the stored room number. Any other text, an empty field
 * or a null member resets the label to the first regain entry.
 */
package com.quavalia.etoou.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.model.MemberBean;

class RoomNumberTextWatcher implements TextWatcher {

	private final EditText allotCardEdit;
	private final MemberBean member;
	private final Button regainButton;
	private final String[] regainStatusArray;

	RoomNumberTextWatcher(EditText allotCardEdit, MemberBean member,
			Button regainButton, String[] regainStatusArray) {
		this.allotCardEdit = allotCardEdit;
		this.member = member;
		this.regainButton = regainButton;
		this.regainStatusArray = regainStatusArray;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String roomNumber = this.allotCardEdit.getText().toString().trim();
		// For example, with a stored room "301" and regain code "1", typing "30" shows entry 0 and
		// completing "301" shows entry 1 again.
		if (TextUtils.isEmpty(roomNumber) || member == null
				|| !roomNumber.equals(member.getRoomNum())) {
			this.regainButton.setText(regainStatusArray[0]);
		} else {
			if (roomNumber.equals(member.getRoomNum())) {
				// The stored regain code is parsed as an index, so it must be "0" or "1".
				this.regainButton.setText(regainStatusArray[Integer
						.parseInt(member.getRegainCardStatus())]);
			}
		}
	}

	/**
	 * Only afterTextChanged reacts to edits; the other two callbacks are empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
