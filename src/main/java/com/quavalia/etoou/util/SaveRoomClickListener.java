/*
 * Handles the save button of the member detail dialog. It refuses a room number that is already a
 * key in the room map, unless the number is blank or equals the member's original number.
 * Otherwise it writes the room, roll-call and regain state into the member by reading the dialog's
 * button labels back. It then passes the member to the callback and dismisses the dialog. The
 * member is changed in place and must not be null.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnMemberSavedListener;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.widgets.CustomDialog;

import java.util.HashMap;

class SaveRoomClickListener implements android.view.View.OnClickListener {

	private final EditText allotCardEdit;
	private final HashMap roomMap;
	private final String originalRoomNumber;
	private final Context context;
	private final Button allotButton;
	private final String[] allotStatusArray;
	private final MemberBean member;
	private final String[] rollCallStatusArray;
	private final Button rollCallButton;
	private final String[] regainStatusArray;
	private final Button regainButton;
	private final OnMemberSavedListener callback;
	private final CustomDialog alertDialog;

	SaveRoomClickListener(EditText allotCardEdit, HashMap roomMap,
			String originalRoomNumber, Context context, Button allotButton,
			String[] allotStatusArray, MemberBean member,
			String[] rollCallStatusArray, Button rollCallButton,
			String[] regainStatusArray, Button regainButton,
			OnMemberSavedListener callback, CustomDialog alertDialog) {
		this.allotCardEdit = allotCardEdit;
		this.roomMap = roomMap;
		this.originalRoomNumber = originalRoomNumber;
		this.context = context;
		this.allotButton = allotButton;
		this.allotStatusArray = allotStatusArray;
		this.member = member;
		this.rollCallStatusArray = rollCallStatusArray;
		this.rollCallButton = rollCallButton;
		this.regainStatusArray = regainStatusArray;
		this.regainButton = regainButton;
		this.callback = callback;
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		String roomNumber = this.allotCardEdit.getText().toString().trim();
		// Example: the original number is "301" and the map holds "301" and "302". Entering "301"
		// saves, "302" is refused with a toast, and an empty field skips the check.
		if (this.roomMap.containsKey(roomNumber)
				&& !this.originalRoomNumber.equals(roomNumber)
				&& !TextUtils.isEmpty(roomNumber)) {
			ToastUtil.showShort(context,
					context.getString(R.string.dailog_allot_roomcard_roomnum_exist));

		} else {

			// The unalloted label clears the group and room number and sets regain to "0". The
			// regain code is then set again below from the regain button's label.
			if (this.allotButton.getText().toString().trim()
					.equals(this.allotStatusArray[1])) {
				this.member.setMemberGroup("");
				this.member.setRoomNum("");
				this.member.setRegainCardStatus("0");
			} else {
				// Otherwise only the room number is stored; the member group is left as it was.
				this.member.setRoomNum(allotCardEdit.getText().toString()
						.trim());
			}
			// Labels are turned back into codes by their position. For example, the roll-call
			// label at position 2 stores "2".
			this.member.setRollCallStatus(""
					+ DialogUtils.indexOfOption(this.rollCallStatusArray,
							this.rollCallButton.getText().toString().trim()));

			this.member.setRegainCardStatus(""
					+ DialogUtils.indexOfOption(this.regainStatusArray,
							this.regainButton.getText().toString().trim()));
			// The callback receives the changed member before the dialog closes.
			callback.onMemberSaved(member);
			this.alertDialog.dismiss();
		}
	}
}
