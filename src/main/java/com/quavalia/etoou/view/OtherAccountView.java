/*
 * Shows a list of report accounts with a running total. setReportAccountList loads a list and
 * addAccount appends one; both rebuild the adapter and call updateTotal. updateTotal sums the
 * entries by category, hand-up and pay-type rules and shows the result. Taps open
 * showAccountDialog for an entry and long presses go to ItemDeleteLongClickListener, while dirty
 * marks changes from addAccount until saveAccounts stores the list.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.OtherReportAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OtherAccountView extends RelativeLayout {
    Context context;
    OtherReportAdapter accountAdapter;
    ArrayList accounts;
    /**
     * Last total computed by updateTotal; 0.0 until it first runs.
     */
    private double amount = 0.0d;
    private View contentView;
    /**
     * Set by addAccount and cleared by saveAccounts; setReportAccountList leaves it unchanged.
     */
    public boolean dirty = false;
    private ListView listView;
    private TextView amountText;

    public OtherAccountView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.tab_others, null);
        addView(this.contentView);
        this.amountText = (TextView) this.contentView.findViewById(R.id.txt_amount);
        this.listView = (ListView) this.contentView.findViewById(R.id.listview);
        bindListeners();
    }

    private void bindListeners() {
        this.listView.setOnItemClickListener(new OtherAccountItemClickListener(this));
        this.listView.setOnItemLongClickListener(new ItemDeleteLongClickListener(this));
    }

    final void addAccount(ReportAccountBean accountIn) {
        // Creates the list on demand, so an entry can be added before any list was loaded.
        if (this.accounts == null) {
            this.accounts = new ArrayList();
        }
        this.accounts.add(accountIn);
        // The scroll position is captured before the adapter is replaced and restored after, so
        // the list does not jump to the top.
        int firstVisible = this.listView.getFirstVisiblePosition();
        this.accountAdapter = new OtherReportAdapter(this.context, this.accounts);
        this.listView.setAdapter(this.accountAdapter);
        this.listView.setSelection(firstVisible);
        updateTotal();
        this.dirty = true;
    }

    final void updateTotal() {
        // The # digits are optional, so 1234.5 shows as ￥1,234.5 and a negative sum of 50 shows as
        // -￥50.
        DecimalFormat df = new DecimalFormat("￥###,###,###.##");
        String[] type = this.context.getResources().getStringArray(R.array.other_type_array);
        String[] handup = this.context.getResources().getStringArray(R.array.handup_array);
        String[] allocType = this.context.getResources().getStringArray(R.array.alloc_type_array);
        double sum = 0.0d;
        if (this.accounts != null && this.accounts.size() > 0) {
            for (int i = 0; i < this.accounts.size(); i++) {
                // Entries of category type[1] with hand-up handup[0] are left out of the sum
                // entirely.
                if (!((ReportAccountBean) this.accounts.get(i)).getCategory().equals(type[1]) || !((ReportAccountBean) this.accounts.get(i)).getIshandup().equals(handup[0])) {
                    if (!((ReportAccountBean) this.accounts.get(i)).getCategory().equals(type[1]) || ((ReportAccountBean) this.accounts.get(i)).getIshandup().equals(handup[0])) {
                        // Categories type[4] and type[5] with allocType[0] are subtracted; with any
                        // other paytype they are added.
                        if ((!((ReportAccountBean) this.accounts.get(i)).getCategory().equals(type[4]) && !((ReportAccountBean) this.accounts.get(i)).getCategory().equals(type[5])) || !((ReportAccountBean) this.accounts.get(i)).getPaytype().equals(allocType[0])) {
                            sum += ((ReportAccountBean) this.accounts.get(i)).getAmountValue();
                        } else {
                            sum -= ((ReportAccountBean) this.accounts.get(i)).getAmountValue();
                        }
                    } else {
                        // Reached only for type[1] with any other hand-up value, which is
                        // subtracted. E.g. a type[0] entry of 100, a type[1] entry of 30 with
                        // handup[1] and a type[4] entry of 20 paid with allocType[0] total 100 -
                        // 30 - 20 = 50.
                        sum -= ((ReportAccountBean) this.accounts.get(i)).getAmountValue();
                    }
                }
            }
        }
        this.amountText.setText(df.format(sum));
        // Cached so getAmount returns it without recomputing.
        this.amount = sum;
    }

    public void saveAccounts() {
        // Saves the whole current list, then clears dirty and shows a toast through the
        // application context.
        DatabaseOps.saveReportAccounts(7, this.accounts);
        this.dirty = false;
        ToastUtil.showShort(Application.appContext, Application.appContext.getString(R.string.hint_save_data_success));
    }

    /**
     * A null account opens an empty add form; otherwise the form is filled from the account for
     * viewing.
     */
    public void showAccountDialog(ReportAccountBean account) {
        CustomDialog dialog = new CustomDialog(this.context);
        dialog.setContentView(R.layout.dialog_reportaccount_other);
        String[] type = this.context.getResources().getStringArray(R.array.other_type_array);
        final String[] paytype = this.context.getResources().getStringArray(R.array.pay_type_array);
        final String[] handup = this.context.getResources().getStringArray(R.array.handup_array);
        final String[] allocType = this.context.getResources().getStringArray(R.array.alloc_type_array);
        EditText nameText = (EditText) dialog.findViewById(R.id.edit_name);
        EditText amountText = (EditText) dialog.findViewById(R.id.edit_amount);
        EditText countText = (EditText) dialog.findViewById(R.id.edit_counts);
        Button typeButton = (Button) dialog.findViewById(R.id.btn_type);
        Button payTypeButton = (Button) dialog.findViewById(R.id.btn_paytype);
        Button handupButton = (Button) dialog.findViewById(R.id.btn_handup);
        Button btnEnter = (Button) dialog.findViewById(R.id.btn_enter);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        final View viewAmount = dialog.findViewById(R.id.view_amount);
        final View viewPaytype = dialog.findViewById(R.id.view_paytype);
        final View viewHandup = dialog.findViewById(R.id.view_handup);
        EditText signNumText = (EditText) dialog.findViewById(R.id.edit_signnum);
        View viewSignnum = dialog.findViewById(R.id.view_signnum);
        // New entries default to paytype[0], handup[1] and type[0], so the new form starts with
        // both option rows hidden and the amount row shown.
        if (account == null) {
            dialog.setTitle(this.context.getString(R.string.tab_other_add_title));
            payTypeButton.setText(paytype[0]);
            handupButton.setText(handup[1]);
            typeButton.setText(type[0]);
        } else {
            dialog.setTitle(this.context.getString(R.string.tab_other_details_title));
            nameText.setText(account.getName());
            countText.setText(account.getCounts());
            amountText.setText(account.getAmount());
            signNumText.setText(account.getSignNum());
            handupButton.setText(account.getIshandup());
            payTypeButton.setText(account.getPaytype());
            typeButton.setText(account.getCategory());
        }
        String categoryText = typeButton.getText().toString().trim();
        // The category decides which option row shows: type[1] shows only hand-up; type[7],
        // type[4] and type[5] show only pay type; any other category shows neither.
        if (categoryText.equals(type[1])) {
            viewPaytype.setVisibility(View.GONE);
            viewHandup.setVisibility(View.VISIBLE);
        } else if (categoryText.equals(type[7])) {
            viewPaytype.setVisibility(View.VISIBLE);
            viewHandup.setVisibility(View.GONE);
        } else if (categoryText.equals(type[4]) || categoryText.equals(type[5])) {
            viewPaytype.setVisibility(View.VISIBLE);
            viewHandup.setVisibility(View.GONE);
        } else {
            viewPaytype.setVisibility(View.GONE);
            viewHandup.setVisibility(View.GONE);
        }
        // paytype[0] shows the amount field and paytype[1] the sign number field; any other text
        // leaves both as the layout set them.
        if (payTypeButton.getText().toString().trim().equals(paytype[0])) {
            viewAmount.setVisibility(View.VISIBLE);
            viewSignnum.setVisibility(View.GONE);
        } else if (payTypeButton.getText().toString().trim().equals(paytype[1])) {
            viewAmount.setVisibility(View.GONE);
            viewSignnum.setVisibility(View.VISIBLE);
        }
        // One listener receives every input view, the arrays, the account and the dialog, and
        // handles all five buttons.
        FormEntryClickListener dialogBtnClick = new FormEntryClickListener(this, typeButton, type, paytype, allocType, payTypeButton, handupButton, handup, amountText, signNumText, nameText, countText, account, dialog, viewPaytype, viewHandup, viewAmount, viewSignnum);
        handupButton.setOnClickListener(dialogBtnClick);
        payTypeButton.setOnClickListener(dialogBtnClick);
        typeButton.setOnClickListener(dialogBtnClick);
        btnEnter.setOnClickListener(dialogBtnClick);
        btnCancel.setOnClickListener(dialogBtnClick);
        dialog.show();
    }

    /**
     * Returns the cached total, so it reflects the list only as of the last updateTotal call.
     */
    public double getAmount() {
        return this.amount;
    }

    public void setReportAccountList(ArrayList accountList) {
        // The given list is kept, not copied, and is passed to the new adapter, so addAccount
        // later appends to the caller's list.
        this.accounts = accountList;
        this.accountAdapter = new OtherReportAdapter(this.context, this.accounts);
        this.listView.setAdapter(this.accountAdapter);
        updateTotal();
    }
}
