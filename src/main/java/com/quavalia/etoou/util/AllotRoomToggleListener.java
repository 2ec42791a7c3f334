/*
 * Handles taps on the allot-room button of the member detail dialog. When the button's trimmed
 * label equals the second entry of the allot status array, it opens AllotRoomActivity and closes
 * the dialog. Otherwise it clears and disables the room-number field, relabels the allot button
 * with that second entry, resets the regain button to its first entry and empties the room name.
 * It works on the same widgets and string arrays that DialogUtils.showMemberDetailDialog built, so
 * its label checks depend on those arrays.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.etoou.activity.AllotRoomActivity;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.widgets.CustomDialog;

import java.lang.reflect.Field;

class AllotRoomToggleListener implements android.view.View.OnClickListener {

	private final Context context;
	private final CustomDialog alertDialog;
	private final Button allotButton;
	private final String[] allotStatusArray;
	private final MemberBean member;
	private final EditText allotCardEdit;
	private final Button regainButton;
	private final String[] regainStatusArray;
	private final TextView roomNameText;
	private final String currentRoomName;

	AllotRoomToggleListener(Button allotButton, String[] allotStatusArray,
			Context context, CustomDialog alertDialog, MemberBean member,
			EditText allotCardEdit, Button regainButton,
			String[] regainStatusArray, TextView roomNameText,
			String currentRoomName) {
		this.allotButton = allotButton;
		this.allotStatusArray = allotStatusArray;
		this.context = context;
		this.alertDialog = alertDialog;
		this.member = member;
		this.allotCardEdit = allotCardEdit;
		this.regainButton = regainButton;
		this.regainStatusArray = regainStatusArray;
		this.roomNameText = roomNameText;
		this.currentRoomName = currentRoomName;
	}

	@Override
	public void onClick(View v) {
		// The label is trimmed before comparing, so padding around the button text does not change
		// which branch runs.
		if (this.allotButton.getText().toString().trim()
				.equals(this.allotStatusArray[1])) {
			Intent intent = new Intent();
			intent.setClass(context, AllotRoomActivity.class);
			context.startActivity(intent);
			// If the reflective write fails, the error is only logged and the dismiss below still
			// runs.
			try {
				// force the Dialog's internal showing flag before dismissing
				Class<?> superClass = this.alertDialog.getClass()
						.getSuperclass();
				Field declaredField = superClass
						.getDeclaredField("mShowing");
				declaredField.setAccessible(true);
				declaredField.set(this.alertDialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.alertDialog.dismiss();
		} else if (this.allotButton.getText().toString().trim()
				.equals(this.allotStatusArray[1])
				&& !TextUtils.isEmpty(this.member.getRegainCardStatus())) {
			this.allotCardEdit.setEnabled(true);
			this.allotCardEdit.setText(this.member.getRegainCardStatus());
			this.allotButton.setText(this.allotStatusArray[0]);
			this.regainButton.setText(this.regainStatusArray[Integer
					.parseInt(this.member.getRollCallStatus())]);
			this.roomNameText.setText(this.currentRoomName);
		} else {
			// Setting the field's text also runs the RoomNumberTextWatcher attached by the dialog,
			// which sees an empty field and sets the regain label to its first entry.
			this.allotCardEdit.setEnabled(false);
			// The button now shows the second allot entry, which SaveRoomClickListener reads on
			// save to clear the member's group and room number.
			this.allotButton.setText(this.allotStatusArray[1]);
			this.allotCardEdit.setText("");
			this.regainButton.setText(this.regainStatusArray[0]);
			this.roomNameText.setText("");
		}
	}
}
