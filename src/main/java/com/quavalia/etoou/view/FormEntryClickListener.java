/*
 * One click handler serves every button of the other-account entry dialog: category, pay type,
 * hand-up, enter and cancel, told apart by view id. Category and pay type choices go to
 * TypeSelectListener and OtherPayTypeSelectListener, which change the same rows and buttons this
 * listener later reads. On enter it reads the fields, blanks whichever of amount or sign number
 * the pay type does not use, and validates. It then either builds a new entry for the owning
 * OtherAccountView or edits the passed account in place.
 */
package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

class FormEntryClickListener implements View.OnClickListener {

    final OtherAccountView owner;

    private final Button typeButton;

    /**
     * Category labels. Indexes 4 and 5 switch the pay type chooser to the alloc type list.
     */
    private final String[] typeOptions;

    /**
     * Standard pay type labels. On enter, index 0 takes an amount and index 1 takes a sign number.
     */
    private final String[] payTypes;

    private final String[] allocTypes;

    private final Button payTypeButton;

    private final EditText amountField;

    private final EditText signNumField;

    private final EditText nameField;

    private final EditText countField;

    /**
     * Account being edited, or null when the dialog creates a new entry. This choice decides which
     * enter branch runs.
     */
    private final ReportAccountBean account;

    private final CustomDialog dialog;

    private final View payTypeRow;

    private final View handUpRow;

    private final View payAmountView;

    private final View paySignView;

    private final Button handUpButton;

    private final String[] handUpOptions;

    FormEntryClickListener(OtherAccountView owner, Button typeButton, String[] typeOptions,
            String[] payTypes, String[] allocTypes, Button payTypeButton, Button handUpButton,
            String[] handUpOptions, EditText amountField, EditText signNumField,
            EditText nameField, EditText countField, ReportAccountBean account,
            CustomDialog dialog, View payTypeRow, View handUpRow, View payAmountView, View paySignView) {
        this.owner = owner;
        this.typeButton = typeButton;
        this.typeOptions = typeOptions;
        this.payTypes = payTypes;
        this.allocTypes = allocTypes;
        this.payTypeButton = payTypeButton;
        this.handUpButton = handUpButton;
        this.handUpOptions = handUpOptions;
        this.amountField = amountField;
        this.signNumField = signNumField;
        this.nameField = nameField;
        this.countField = countField;
        this.account = account;
        this.dialog = dialog;
        this.payTypeRow = payTypeRow;
        this.handUpRow = handUpRow;
        this.payAmountView = payAmountView;
        this.paySignView = paySignView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_type:
                // The current category text is passed as the preselected option. After a choice,
                // TypeSelectListener updates the rows and buttons.
                DialogUtils.showOptionDialog(this.owner.context, this.typeButton.getText().toString().trim(),
                        this.typeOptions, new TypeSelectListener(this, payTypeRow, handUpRow,
                                payTypeButton, payTypes, allocTypes, typeButton, typeOptions));
                break;
            case R.id.btn_enter:
                String amount = this.amountField.getText().toString().trim();
                String signNum = this.signNumField.getText().toString().trim();
                String payType = this.payTypeButton.getText().toString().trim();

                // Only the value the pay type uses is kept: pay type 0 drops the sign number, and
                // pay type 1 forces the amount to "0". Any other pay type, such as an alloc type,
                // keeps both fields as typed.
                if(payType.equals(this.payTypes[0])) {
                    signNum = "";
                } else if (payType.equals(this.payTypes[1])) {
                    amount = "0";
                }

                String name = this.nameField.getText().toString().trim();
                final String count = this.countField.getText().toString().trim();
                final String category = this.typeButton.getText().toString().trim();
                final String ishandup = this.handUpButton.getText().toString().trim();

                String paytype = this.payTypeButton.getText().toString().trim();
                // Checks run in order and stop at the first failure with a toast, leaving the
                // dialog open. The amount is required only for pay type 0 and the sign number only
                // for pay type 1, so an alloc type needs only the name. Example: pay type 1 with
                // an empty sign number fails at the third check, because the amount was already
                // replaced by "0".
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_other_name));

                } else if (TextUtils.isEmpty(amount) && paytype.equals(this.payTypes[0])) {
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_amount));

                } else if (TextUtils.isEmpty(signNum) && paytype.equals(this.payTypes[1])) {
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_signnum));

                } else {
                    // New entries take data type 7 and the guide, route and wagon number of
                    // Application.currentRollList, which must be set by this point. They are then
                    // handed to the owner's addAccount.
                    if (this.account == null) {
                        final ReportAccountBean entry = new ReportAccountBean();
                        entry.setDataType("7");
                        entry.setGuideId(Application.currentRollList.getGuideId());
                        entry.setRouteId(Application.currentRollList.getRouteId());
                        entry.setWagonNum(Application.currentRollList.getWagonNum());
                        entry.setName(name);
                        entry.setAmount(amount);
                        entry.setSignNum(signNum);
                        entry.setCounts(count);
                        entry.setCategory(category);
                        entry.setPaytype(paytype);
                        entry.setIshandup(ishandup);
                        this.owner.addAccount(entry);
                        this.dialog.dismiss();
                        return;
                    } else {
                        // Editing changes the passed bean in place instead of adding a new one.
                        // The owner's adapter is then notified, the total recomputed and dirty
                        // set.
                        this.account.setName(name);
                        this.account.setAmount(amount);
                        this.account.setSignNum(signNum);
                        this.account.setCounts(count);
                        this.account.setCategory(category);
                        this.account.setPaytype(paytype);
                        this.account.setIshandup(ishandup);
                        this.dialog.dismiss();
                        this.owner.accountAdapter.notifyDataSetChanged();
                        this.owner.updateTotal();
                        this.owner.dirty = true;
                        return;
                    }
                }
                break;
            case R.id.btn_cancel:
                this.dialog.dismiss();
                break;
            case R.id.btn_paytype:
                String[] settingOptions;
                String categoryText = this.typeButton.getText().toString().trim();
                // Type entries 4 and 5 use the alloc type list; every other type uses the
                // pay types. This matches positions 4 and 5 in TypeSelectListener.
                if(categoryText.equals(this.typeOptions[4]) || categoryText.equals(this.typeOptions[5])) {
                    settingOptions = this.allocTypes;
                } else {
                    settingOptions = this.payTypes;
                }

                // The current pay type text is passed as the preselected option. The choice comes
                // back through OtherPayTypeSelectListener, which switches the amount and sign
                // number rows.
                DialogUtils.showOptionDialog(this.owner.context, this.payTypeButton.getText().toString().trim(),
                        settingOptions, new OtherPayTypeSelectListener(this, this.payTypes,
                                payAmountView, paySignView, allocTypes, payTypeButton));
                break;
            case R.id.btn_handup:
                // showOptionPicker receives handUpButton itself, and enter later saves that
                // button's text as ishandup.
                DialogUtils.showOptionPicker(this.owner.context, handUpButton, handUpOptions);
                break;
        }
    }
}
