/*
 * Builds and shows the app's CustomDialog pop-ups: option pickers, message and two-choice prompts,
 * the update notice, and the two member dialogs. Each method creates a new dialog, fills in its
 * content, attaches small listener objects to the buttons and calls show last. The member detail
 * dialog is the most involved. It fills its labels from a MemberBean and turns the roll-call,
 * regain and allot states into button labels taken from three string arrays. It then hands the
 * same widgets and arrays to several listeners, which read the labels back to rebuild the member's
 * status codes before the save callback runs.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnMemberSavedListener;
import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogUtils {
	/**
	 * Opens a picker with the button's current label preselected. SelectItemListener then writes
	 * the chosen item's text back as the new label.
	 */
	static void showRegainPicker(Context context, Button button, String[] options) {
		String curOption = button.getText().toString().trim();
		showOptionDialog(context, curOption, options,
				new SelectItemListener(button));
	}

	public static void showOptionDialog(Context context, String curOption,
			String[] options, DialogClickListener listener) {
		CustomDialog customDialog = new CustomDialog(context);

		// If the current text matches no option, the first option stays preselected.
		int index = 0;
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals(curOption)) {
				index = i;
				break;
			}
		}
		customDialog.showArrayItems(options, index, listener);
		customDialog.show();

	}

	public static void showListDialog(Context context, String curOption,
			ArrayList<String> options, DialogClickListener listener) {
		CustomDialog customDialog = new CustomDialog(context);
		// Unlike the array picker, no match leaves -1 here, and that value is passed to
		// showListItems instead of defaulting to the first entry.
		int index = -1;
		for (int i = 0; i < options.size(); i++) {
			if (options.get(i).equals(curOption)) {
				index = i;
				break;
			}
		}
		customDialog.showListItems(options, index, listener);
		customDialog.show();
	}

	/**
	 * Matches the current label the same way as showOptionDialog. The choice is written back by
	 * ArraySelectListener, which looks up the label by index in the same options array.
	 */
	public static void showOptionPicker(Context context, Button button, String[] options) {
		CustomDialog customDialog = new CustomDialog(context);

		String curOption = button.getText().toString().trim();
		int index = 0;
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals(curOption)) {
				index = i;
				break;
			}
		}
		customDialog.showArrayItems(options, index, new ArraySelectListener(button, options));
		customDialog.show();
	}

	public static void showSelectOperDialog(Context context, String[] options,
			DialogClickListener listener) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(context.getString(R.string.hint_select_oper));
		// Uses the showArrayItems overload that takes no preselected index.
		customDialog.showArrayItems(options, listener);
		customDialog.show();
	}

	public static void showMessageDialog(Context context, String title,
			String message, DialogClickListener listener) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(title);
		customDialog.showMessage(message);
		customDialog.showEnterButton(listener);
		// Only the enter button runs the caller's listener; the cancel button just dismisses the
		// dialog.
		customDialog.showCancelButton(new DismissDialogListener());
		customDialog.show();
	}

	public static void showTwoChoiceDialog(Context context, String title,
			String message, String positiveButtonMsg,
			DialogClickListener positiveClickListener,
			String negativeButtonMsg, DialogClickListener negativeClickListener) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(title);
		customDialog.showMessage(message);
		// The positive choice goes on button 2 and the negative choice on button 1.
		customDialog.showButton2(positiveButtonMsg, positiveClickListener);
		customDialog.showButton1(negativeButtonMsg, negativeClickListener);
		customDialog.show();
	}

	public static void showImportPrompt(final Context context) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(context.getString(R.string.hint));
		customDialog.showMessage(context
				.getString(R.string.activity_import_notimport));

		// Confirming starts ImportRollCallActivity through ImportRollCallListener; cancelling only
		// closes the prompt.
		customDialog.showEnterButton(new ImportRollCallListener(context));
		customDialog.showCancelButton(new CancelDialogListener());
		customDialog.show();
	}

	public static void showNotAllocCarDialog(Context context) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(context.getString(R.string.hint));
		customDialog.showMessage(context.getString(R.string.warning_not_alloc_car));

		customDialog.showEnterButton(new AllotCarClickListener(context));
		customDialog.showCancelButton(new DismissDialogListener());
		customDialog.show();

	}

	public static void showExitConfirmDialog(Context context) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(context.getString(R.string.prompt));
		customDialog.showMessage(context
				.getString(R.string.warning_sure_exits_system));
		customDialog.showEnterButton(new ExitConfirmListener(context));
		customDialog.showCancelButton(new ExitCancelListener());
		customDialog.show();

	}

	public static void showReallocCarDialog(Context context) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitle(context.getString(R.string.hint));
		customDialog.showMessage(context.getString(R.string.warning_realloc_car));

		customDialog.showEnterButton(new ReallocCarClickListener(context));
		customDialog.showCancelButton(new DismissDialogListener());
		customDialog.show();

	}

	/**
	 * TextUtils.isEmpty treats both a null name and a zero-length name as missing. In that case a
	 * short toast is shown and the method returns false.
	 */
	static boolean validateMemberName(Context context, MemberBean member) {
		String name = member.getName();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.showShort(context,
					context.getString(R.string.dialog_add_member_input_name));
			return false;
		}

		return true;
	}

	public static void showUpdateDialog(Context context, ItemDetailBean bean) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setCancelable(false);

		// A null bean gets a one-button notice whose enter button only dismisses the dialog.
		if (bean == null) {
			customDialog.setTitle(context
					.getString(R.string.activity_setting_update_title));
			customDialog.showMessage(context
					.getString(R.string.activity_setting_update_isnew));
			customDialog.showEnterButton(new DismissDialogListener());
		} else {
			String title = context
					.getString(R.string.activity_setting_update_common);
			String message = bean.getDetail();
			// A status of "1" swaps in the force title, and any other status keeps the common
			// title. getStatus must not return null here, because equals is called on it.
			if (bean.getStatus().equals("1")) {
				title = context.getString(R.string.activity_setting_update_force);
			}
			// A null or empty detail text falls back to a generic message string.
			if (message == null || message.equals("")) {
				message = context.getString(R.string.activity_setting_update_hasnew);
			}

			customDialog.setTitle(title);
			customDialog.showMessage(message);

			customDialog.showEnterButton(new UpdateConfirmListener(context, bean));

			customDialog.showCancelButton(new UpdateCancelListener(bean, context));
		}

		customDialog.show();

	}

	public static void showMemberEditDialog(final Context context,
			MemberBean member, final OnMemberSavedListener callback) {
		final CustomDialog customDialog = new CustomDialog(context);
		// The view ids looked up below belong to this layout, so the layout is set before the
		// lookups.
		customDialog.setCustomView(R.layout.dialog_add_member);

		final EditText nameEdit = (EditText) customDialog
				.findViewById(R.id.dialog_add_member_edit_name);
		final EditText cardEdit = (EditText) customDialog
				.findViewById(R.id.dialog_add_member_edit_idcard);
		final EditText phoneEdit = (EditText) customDialog
				.findViewById(R.id.dialog_add_member_edit_tel);
		final RadioGroup sexRadio = (RadioGroup) customDialog
				.findViewById(R.id.dialog_add_member_radiogroup_sex);
		final EditText companyEdit = (EditText) customDialog
				.findViewById(R.id.dialog_add_member_edit_company);
		final EditText gatherEdit = (EditText) customDialog
				.findViewById(R.id.dialog_add_member_edit_receive);
		final EditText remarksEdit = (EditText) customDialog
				.findViewById(R.id.dialog_add_member_edit_remarks);
		// A null member gets the add-member title and the man button checked, with every text
		// field left empty. Otherwise the fields are filled from the member.
		if (member == null) {
			customDialog.setTitle(context
					.getString(R.string.dialog_add_member_title));
			sexRadio.check(R.id.dialog_add_member_radiobtn_man);
		} else {
			customDialog.setTitle(context
					.getString(R.string.dialog_details_member_title));
			// Sex code "1" checks the man button and "0" checks the woman button; any other code
			// checks neither. getSex must not return null here, because equals is called on it.
			if (member.getSex().equals("1")) {
				sexRadio.check(R.id.dialog_add_member_radiobtn_man);
			} else if (member.getSex().equals("0")) {
				sexRadio.check(R.id.dialog_add_member_radiobtn_woman);
			}
			nameEdit.setText(member.getName());
			cardEdit.setText(member.getIdCard());
			companyEdit.setText(member.getCompany());
			phoneEdit.setText(member.getTel());
			gatherEdit.setText(member.getSubmitter());
			remarksEdit.setText(member.getRemarks());
		}

		Button btnOk = (Button) customDialog.findViewById(R.id.btn_enter);
		Button btnCancel = (Button) customDialog.findViewById(R.id.btn_cancel);
		btnOk.setOnClickListener(new MemberSaveListener(member, nameEdit, cardEdit,
				phoneEdit, companyEdit, gatherEdit, remarksEdit, sexRadio, context,
				callback, customDialog));
		btnCancel.setOnClickListener(new DismissClickListener(customDialog));
		customDialog.show();

	}

	public static void showMemberDetailDialog(final Context context,
			final String currentRoomName, final HashMap roomMap,
			MemberBean member, final OnMemberSavedListener callback) {

		final CustomDialog alertDialog = new CustomDialog(context);
		alertDialog.setCustomView(R.layout.dialog_details_member);
		alertDialog.setTitle(context
				.getString(R.string.dialog_details_member_title));
		// The room number stored before editing, compared on save so the member may keep their own
		// room number; a null member has none.
		final String originalRoomNumber = member == null ? "" : member.getRoomNum();

		// The position of each label in its array is the stored status code: roll-call 0 to 2,
		// allot 0 alloted and 1 unalloted, regain 0 unregained and 1 regained.
		// SaveRoomClickListener turns labels back into these positions with indexOfOption.
		final String[] rollCallStatusArray = new String[] {
				context.getString(R.string.item_rollcalllist_absent),
				context.getString(R.string.item_rollcalllist_on_arrival),
				context.getString(R.string.item_rollcalllist_non_arrival), };
		final String[] allotStatusArray = {
				context.getString(R.string.activity_allot_room_alloted),
				context.getString(R.string.activity_allot_room_unalloted) };
		final String[] regainStatusArray = {
				context.getString(R.string.activity_regain_roomcard_unregained),
				context.getString(R.string.activity_regain_roomcard_regained) };

		final TextView nameText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_name);
		final TextView sexTextView = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_sex);
		final TextView gatherText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_gathering);
		final TextView companyText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_company);
		final TextView submitterText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_travel);
		final TextView remarksText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_remarks);
		final TextView roomNameText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_room);
		final TextView phoneText = (TextView) alertDialog
				.findViewById(R.id.dialog_details_member_txt_phone);

		final Button rollCallButton = (Button) alertDialog
				.findViewById(R.id.dialog_details_member_btn_rollcall);
		final Button regainButton = (Button) alertDialog
				.findViewById(R.id.dialog_details_member_btn_regaincard);
		final Button allotButton = (Button) alertDialog
				.findViewById(R.id.dialog_details_member_btn_allotroom);

		Button ok = (Button) alertDialog.findViewById(R.id.btn_enter);
		Button cancel = (Button) alertDialog.findViewById(R.id.btn_cancel);
		final EditText allotCardEdit = (EditText) alertDialog
				.findViewById(R.id.dialog_details_member_edit_allotcard);
		final View moreButton = alertDialog
				.findViewById(R.id.dialog_details_member_btn_more);
		final View moreLayout = alertDialog
				.findViewById(R.id.dialog_details_member_view_more);

		// With a null member none of this filling runs, so the labels and buttons keep whatever
		// text the layout gives them.
		if (member != null) {
			nameText.setText(context
					.getString(R.string.dialog_details_member_name)
					+ member.getName());
			// Calling equals on the "1" literal tolerates a null sex code, which falls through to
			// the unknown label.
			if ("1".equals(member.getSex())) {
				sexTextView.setText(context
						.getString(R.string.dialog_details_member_sex)
						+ context.getString(R.string.man));
			} else if ("0".equals(member.getSex())) {
				sexTextView.setText(context
						.getString(R.string.dialog_details_member_sex)
						+ context.getString(R.string.woman));
			} else {
				sexTextView.setText(context
						.getString(R.string.dialog_details_member_sex)
						+ context.getString(R.string.unknow));
			}
			gatherText.setText(context
					.getString(R.string.dialog_details_member_gathering)
					+ member.getAgencyFund());
			companyText.setText(context
					.getString(R.string.dialog_details_member_company)
					+ member.getCompany());
			submitterText.setText(context
					.getString(R.string.dialog_details_member_travel)
					+ member.getSubmitter());
			remarksText.setText(context
					.getString(R.string.dialog_details_member_remarks)
					+ member.getRemarks());
			phoneText.setText(context
					.getString(R.string.dialog_details_member_phone)
					+ member.getTel());

			// The room name comes from the caller, not from the member. The allot toggle clears
			// this text when it switches to the unalloted label.
			roomNameText.setText(currentRoomName);

			// A status of -1 shows the non-arrival label, which is also entry 2. A save turns that
			// label back into code "2", so -1 is stored as 2. Any other value must be 0 to 2, and
			// text that is not a number throws NumberFormatException.
			int status = Integer.parseInt(member.getRollCallStatus());
			if (-1 == status) {
				rollCallButton.setText(context
						.getString(R.string.item_rollcalllist_non_arrival));
			} else {
				rollCallButton.setText(rollCallStatusArray[status]);
			}

			// The regain status must be "0" or "1" to index regainStatusArray, where 0 means
			// unregained.
			regainButton.setText(regainStatusArray[Integer.parseInt(member
					.getRegainCardStatus())]);
			// An empty or null member group selects the unalloted label (index 1); any group
			// selects alloted (index 0).
			allotButton.setText(allotStatusArray[TextUtils.isEmpty(member
					.getMemberGroup()) ? 1 : 0]);
			// The text watcher is attached further down, so filling the field here does not reset
			// the regain label that was just set.
			allotCardEdit.setText(member.getRoomNum());
		}

		rollCallButton.setOnClickListener(new RollCallOptionListener(context,
				rollCallStatusArray, rollCallButton));

		// When the unalloted label is showing, the room-number field starts disabled.
		if (allotButton.getText().toString().trim()
				.equals(allotStatusArray[1])) {
			allotCardEdit.setEnabled(false);
		}
		// The regain picker only opens once the room-number field holds text.
		regainButton.setOnClickListener(new RegainCardClickListener(allotCardEdit,
				context, regainButton, regainStatusArray));

		// Editing the room number resets the regain label unless the new text matches the member's
		// stored room number.
		allotCardEdit.addTextChangedListener(new RoomNumberTextWatcher(
				allotCardEdit, member, regainButton, regainStatusArray));
		moreButton.setOnClickListener(new ToggleViewListener(moreLayout));
		// The save listener receives the same widgets and arrays, and it rebuilds the member from
		// the current button labels rather than from any separate state.
		ok.setOnClickListener(new SaveRoomClickListener(allotCardEdit, roomMap,
				originalRoomNumber, context, allotButton, allotStatusArray, member,
				rollCallStatusArray, rollCallButton, regainStatusArray,
				regainButton, callback, alertDialog));
		// Cancelling dismisses the dialog without touching the member.
		cancel.setOnClickListener(new CloseDialogListener(alertDialog));

		allotButton.setOnClickListener(new AllotRoomToggleListener(allotButton,
				allotStatusArray, context, alertDialog, member, allotCardEdit,
				regainButton, regainStatusArray, roomNameText, currentRoomName));

		alertDialog.show();
	}

	// returns 1 when the item is not in the array
	static int indexOfOption(String[] array, String item) {
		// A null entry in the array throws here, while a null item simply matches nothing. For
		// example, the regain array with its "regained" label returns 1, and the roll-call array
		// with its non-arrival label returns 2.
		for (int i = 0; i < array.length; i++) {
			if (array[i].equals(item)) {
				return i;
			}
		}
		return 1;
	}
}
