/*
 * Shows expense report entries from tab_sceneries with a running total, and tracks whether they
 * changed since the last save. Taps open an edit dialog and long presses open a delete menu. Those
 * listeners call back into addItem and updateTotal and set changed, so every path in these files
 * that alters items also refreshes the total. save persists items and clears changed.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.SceneryAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.PickerUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**************************************************************************************************
 * 报账列表
 *************************************************************************************************/
public class ReportAccountListView extends RelativeLayout {
    /**
     * context, adapter and items are package-visible because the row and dialog listeners read and
     * replace them.
     */
    Context context;

    SceneryAdapter adapter;
    ArrayList items;

    private View contentView;
    private TextView amountText;
    private ListView listView;

    // 总金额
    private double totalAmount = 0;

    // 报账信息是否改变
    public boolean changed = false;

    public ReportAccountListView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.tab_sceneries, null);
        addView(contentView);

        amountText = (TextView) contentView.findViewById(R.id.txt_amount);
        listView = (ListView) contentView.findViewById(R.id.listview);

        bindListeners();
    }

    /**
     * 添加监听器
     */
    private void bindListeners() {

        // 设置ListView的点击事件
        listView.setOnItemClickListener(new ReportAccountItemClickListener(
                this));

        // 设置ListView的长按事件
        listView.setOnItemLongClickListener(new ReportAccountItemLongClickListener(
                this));
    }

    final void addItem(ReportAccountBean account) {
        // Created on the first add if no list was set yet.
        if (items == null) {
            items = new ArrayList();
        }

        items.add(account);

        // Rebuilding the adapter would reset the scroll, so the first visible row is remembered
        // here and restored after setAdapter.
        int position = listView.getFirstVisiblePosition();

        adapter = new SceneryAdapter(context, items);
        listView.setAdapter(adapter);

        listView.setSelection(position);

        updateTotal();

        changed = true;
    }

    final void updateTotal() {
        // The yuan sign is literal text, grouping uses commas, and at most two decimals are shown.
        // For example, 1200.5 plus 34.567 gives 1235.067, which is shown as ￥1,235.07.
        DecimalFormat decFormat = new DecimalFormat("￥###,###,###.##");

        double amount = 0;
        // A null or empty list leaves the sum at 0.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ReportAccountBean account = (ReportAccountBean) items.get(i);
                amount += account.getAmountValue();
            }
        }

        amountText.setText(decFormat.format(amount));
        // Stored so getAmount returns the last computed total without recalculating it.
        this.totalAmount = amount;
    }

    public void save() {
        // Writes the whole current list. changed goes false only if this call returns normally.
        DatabaseOps.saveReportAccounts(4, items);
        changed = false;
        ToastUtil.showShort(Application.appContext, Application.appContext.getString(R.string.hint_save_data_success));
    }

    public void showEditDialog(ReportAccountBean account) {
        // PickerUtil receives the bean and a ReportAccountEditListener; that listener handles the
        // dialog's result.
        new PickerUtil(context, account, new ReportAccountEditListener(this)).showDialog();
    }

    /**
     * 获取总金额
     *
     * @return 总金额
     */
    public double getAmount() {
        return this.totalAmount;
    }

    /**
     * 设置报账数据
     *
     * @param items 报账数据列表
     */
    public void setReportAccountList(ArrayList items) {
        // Loading a list does not set changed, so freshly loaded data does not count as an edit.
        this.items = items;

        adapter = new SceneryAdapter(context, this.items);
        listView.setAdapter(adapter);

        updateTotal();
    }
}
