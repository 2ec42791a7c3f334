/*
 * Restaurant tab that lists restaurant report entries, shows their amount total, and saves them
 * with code 6. Tapping a row opens showEditDialog for that bean, and long-pressing offers
 * deletion. These listeners and RestaurantFormClickListener write back into reportAccounts,
 * adapter and changed, then call refreshAmount. setReportAccountList loads the initial list,
 * addAccount appends to it, and saveAll stores it and clears changed.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.RestaurantReportAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 餐饮
 */
public class RestaurantTabView extends RelativeLayout {

    /**
     * Package-visible so the listeners can use it for dialogs, toasts and resources.
     */
    Context context;

    private View contentView;

    /**
     * Set to true by every add, edit and delete; only saveAll sets it back to false.
     */
    public boolean changed = false;

    RestaurantReportAdapter adapter;

    /**
     * Raw list of ReportAccountBean. It is null until setReportAccountList or the first
     * addAccount.
     */
    ArrayList reportAccounts;

    private ListView listView;

    private TextView amountText;

    /**
     * Total cached by refreshAmount and returned by getAmount.
     */
    private double amount = 0.00d;

    public RestaurantTabView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.tab_restaurants, null);
        addView(contentView);
        amountText = (TextView) contentView.findViewById(R.id.txt_amount);
        listView = (ListView) contentView.findViewById(R.id.listview);
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new RestaurantItemClickListener(this));
        listView.setOnItemLongClickListener(new RestaurantItemLongClickListener(this));
    }

    /**
     * Creates the list on first use. The adapter is rebuilt and the first visible row is restored,
     * so the list keeps its scroll place after setAdapter.
     */
    final void addAccount(ReportAccountBean account) {
        if (reportAccounts == null) {
            reportAccounts = new ArrayList();
        }
        reportAccounts.add(account);
        int pos = listView.getFirstVisiblePosition();
        adapter = new RestaurantReportAdapter(context, reportAccounts);
        listView.setAdapter(adapter);
        listView.setSelection(pos);
        refreshAmount();
        changed = true;
    }

    /**
     * Head count is the sum of five group counts, each empty or null one counting as 0;
     * non-numeric text makes Integer.parseInt throw NumberFormatException. Example: adult "2",
     * child "1" and the rest empty give "3".
     */
    final String sumFields(ReportAccountBean account) {
        int count = 0;
        count += parseCount(account.getAdultCounts());
        count += parseCount(account.getChildCounts());
        count += parseCount(account.getElder60Counts());
        count += parseCount(account.getElder70Counts());
        count += parseCount(account.getStudentCounts());
        return String.valueOf(count);
    }

    final void refreshAmount() {
        double amount = 0.00d;
        // The pattern groups thousands and keeps at most two decimals after the prefix character.
        // Example: 1234.5 shows as 1,234.5 after that prefix.
        DecimalFormat decimalFormat = new DecimalFormat("\uffe5###,###,###.##");
        // A null or empty list shows a total of 0.
        if (this.reportAccounts != null && this.reportAccounts.size() > 0) {
            for (int i = 0; i < this.reportAccounts.size(); i++) {
                ReportAccountBean account = (ReportAccountBean) this.reportAccounts.get(i);
                amount += account.getAmountValue();
            }
        }

        amountText.setText(decimalFormat.format(amount));
        // The field is assigned only here, so getAmount returns the total from the last refresh.
        this.amount = amount;
    }

    public void saveAll() {
        // Code 6 matches the data type that RestaurantFormClickListener gives new entries.
        DatabaseOps.saveReportAccounts(6, reportAccounts);
        changed = false;
        ToastUtil.showShort(Application.appContext, Application.appContext.getString(R.string.hint_save_data_success));
    }

    /**
     * Builds the restaurant dialog, empty for a new entry when account is null or prefilled from
     * account otherwise; both cases use the same title. The local amountText is the dialog's
     * amount input and hides the total-label field of the same name.
     */
    public void showEditDialog(ReportAccountBean account) {

        final CustomDialog dialog = new CustomDialog(this.context);
        dialog.setCustomView(R.layout.dialog_reportaccount_restaurant);
        final String[] payTypes = this.context.getResources().getStringArray(R.array.pay_type_array);

        EditText nameText = (EditText) dialog.findViewById(R.id.edit_name);
        EditText mealPriceText = (EditText) dialog.findViewById(R.id.edit_mealprice);

        EditText adultText = (EditText) dialog.findViewById(R.id.edit_adult_counts);
        EditText childText = (EditText) dialog.findViewById(R.id.edit_child_counts);
        EditText studentText = (EditText) dialog.findViewById(R.id.edit_student_counts);

        EditText amountText = (EditText) dialog.findViewById(R.id.edit_amount);
        EditText signNumText = (EditText) dialog.findViewById(R.id.edit_signnum);
        final View amountView = dialog.findViewById(R.id.view_amount);
        final View signNumView = dialog.findViewById(R.id.view_signnum);

        final Button payTypeButton = (Button) dialog.findViewById(R.id.btn_paytype);
        final Button enterButton = (Button) dialog.findViewById(R.id.btn_enter);
        final Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);

        if (account == null) {
            dialog.setTitle(this.context.getString(R.string.tab_restaurant_dg_title));
            // A new entry starts on pay type 0.
            payTypeButton.setText(payTypes[0]);
        } else {
            dialog.setTitle(this.context.getString(R.string.tab_restaurant_dg_title));
            nameText.setText(account.getName());
            signNumText.setText(account.getSignNum());
            adultText.setText(account.getAdultCounts());
            childText.setText(account.getChildCounts());
            studentText.setText(account.getStudentCounts());
            mealPriceText.setText(account.getMealPrice());

            amountText.setText(account.getAmount());
            payTypeButton.setText(account.getPaytype());
        }

        // Row visibility follows the pay type text at open time, by the same rule as
        // RestaurantPayTypeSelectListener: label 0 shows the amount row, anything else the sign
        // number row.
        if (payTypeButton.getText().toString().trim().equals(payTypes[0])) {
            amountView.setVisibility(View.VISIBLE);
            signNumView.setVisibility(View.GONE);
        } else {
            amountView.setVisibility(View.GONE);
            signNumView.setVisibility(View.VISIBLE);
        }

        // One listener serves all three buttons and tells them apart by view id.
        final RestaurantFormClickListener listener = new RestaurantFormClickListener(this,
                payTypeButton, payTypes, amountText, signNumText, nameText, mealPriceText,
                adultText, childText, studentText, account, dialog, amountView, signNumView);

        payTypeButton.setOnClickListener(listener);
        enterButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Returns 0 for null or empty text. The text is not trimmed here.
     */
    private int parseCount(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        } else {

            return Integer.parseInt(s);
        }
    }

    public double getAmount() {
        return amount;
    }


    /**
     * Keeps the passed list itself, so later adds and deletes change that list. changed is left as
     * it is.
     */
    public void setReportAccountList(ArrayList reportAccountList) {
        this.reportAccounts = reportAccountList;
        this.adapter = new RestaurantReportAdapter(this.context, this.reportAccounts);
        this.listView.setAdapter(this.adapter);
        refreshAmount();
    }

}
