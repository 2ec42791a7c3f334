/*
 * Serves the pay type, enter and cancel buttons of the restaurant dialog built by
 * RestaurantTabView.showEditDialog. The pay type choice goes to RestaurantPayTypeSelectListener,
 * which switches the amount and sign number rows and sets the button text this listener reads on
 * enter. On enter it keeps only the value the pay type uses and validates. It then either adds a
 * new data type 6 entry to the owner or edits the passed account in place, recomputing the head
 * count with sumFields.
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

class RestaurantFormClickListener implements View.OnClickListener {

    final RestaurantTabView owner;

    private final Button payTypeButton;

    private final EditText nameField;

    private final EditText mealPriceField;

    private final EditText adultCountField;

    private final EditText childCountField;

    private final EditText studentCountField;

    private final EditText amountField;

    private final EditText signNumField;


    /**
     * Row being edited, or null when the dialog creates a new entry.
     */
    private final ReportAccountBean account;

    private final CustomDialog dialog;

    /**
     * Pay type labels. Index 0 takes an amount; any other index takes a sign number.
     */
    private final String[] payTypes;

    private final View amountView;

    private final View signNumView;

    RestaurantFormClickListener(RestaurantTabView owner, Button payTypeButton, String[] payTypes,
            EditText amountField, EditText signNumField, EditText nameField, EditText mealPriceField, EditText adultField, EditText childField,
            EditText studentField, ReportAccountBean account,
            CustomDialog dialog, View amountView, View signNumView) {
        this.owner = owner;
        this.payTypeButton = payTypeButton;
        this.payTypes = payTypes;
        this.nameField = nameField;
        this.mealPriceField = mealPriceField;
        this.adultCountField = adultField;
        this.childCountField = childField;
        this.studentCountField = studentField;
        this.amountField = amountField;
        this.signNumField = signNumField;
        this.account = account;
        this.dialog = dialog;
        this.amountView = amountView;
        this.signNumView = signNumView;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paytype:
                // The current pay type text is passed as the preselected option.
                DialogUtils.showOptionDialog(this.owner.context, this.payTypeButton.getText().toString().trim(),
                        this.payTypes, new RestaurantPayTypeSelectListener(this, amountView, signNumView,
                                payTypeButton, payTypes));
                break;
            case R.id.btn_enter:
                String amount = this.amountField.getText().toString().trim();
                String signNum = this.signNumField.getText().toString().trim();
                String restaurant = this.nameField.getText().toString().trim();
                String dinnerLevel = this.mealPriceField.getText().toString().trim();
                String adultCount = this.adultCountField.getText().toString().trim();
                String childCount = this.childCountField.getText().toString().trim();
                String studentCount = this.studentCountField.getText().toString().trim();
                String paytype = this.payTypeButton.getText().toString().trim();

                // Every pay type other than 0 forces the amount to "0". Example: pay type 1 with
                // 120 typed as the amount saves amount "0" together with the sign number.
                if (paytype.equals(this.payTypes[0])) {
                    signNum = "";
                } else {
                    amount = "0";
                }

                // Checks stop at the first failure with a toast and leave the dialog open. Head
                // counts are not checked, so empty counts pass and count as 0 in sumFields.
                if (TextUtils.isEmpty(restaurant)) {
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_restaurant_name));
                } else if (TextUtils.isEmpty(dinnerLevel)) {
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_restaurant_dinnerlevel));
                } else if (TextUtils.isEmpty(amount) && paytype.equals(this.payTypes[0])) { //金额为空,报错
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_amount));
                } else if (TextUtils.isEmpty(signNum) && paytype.equals(this.payTypes[1])) { //签单号码为空,报错
                    ToastUtil.showShort(this.owner.context, this.owner.context.getString(R.string.hint_input_signnum));
                } else if (this.account == null) {
                    ReportAccountBean entry = new ReportAccountBean();
                    entry.setDataType("6");
                    entry.setGuideId(Application.currentRollList.getGuideId());
                    entry.setRouteId(Application.currentRollList.getRouteId());
                    entry.setWagonNum(Application.currentRollList.getWagonNum());
                    entry.setName(restaurant);
                    entry.setMealPrice(dinnerLevel);
                    entry.setAmount(amount);
                    entry.setSignNum(signNum);
                    entry.setAdultCounts(adultCount);
                  
                    entry.setChildCounts(childCount);
                    entry.setStudentCounts(studentCount);
                    
                    // Counts is derived only after the group counts are set, because sumFields
                    // reads them from the bean. Example: adults 3, children 2, students 1 and
                    // empty elder counts give "6".
                    entry.setCounts(this.owner.sumFields(entry));
                    
                    entry.setPaytype(paytype);
                    this.owner.addAccount(entry);
                    this.dialog.dismiss();
                    return;
                } else {
                    // Edits change the bean in place and recompute Counts from the updated group
                    // counts; elder counts already on the bean still add to it. Because addAccount
                    // is not called here, the adapter, the total and changed are updated directly.
                    this.account.setName(restaurant);
                    this.account.setMealPrice(dinnerLevel);
                    this.account.setAdultCounts(adultCount);
                    
                    this.account.setChildCounts(childCount);
                    this.account.setStudentCounts(studentCount);
                    
                    this.account.setCounts(this.owner.sumFields(account));
                    
                    this.account.setAmount(amount);
                    this.account.setSignNum(signNum);
                    this.account.setPaytype(paytype);
                    this.dialog.dismiss();
                    this.owner.adapter.notifyDataSetChanged();
                    this.owner.refreshAmount();
                    this.owner.changed = true;
                    return;
                }
                break;
            case R.id.btn_cancel:
                this.dialog.dismiss();
                break;
        }
    }
}
