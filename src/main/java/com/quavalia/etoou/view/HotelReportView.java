/*
 * Shows a list of hotel report entries with a running total amount and opens an entry form dialog
 * for a tapped row. The constructor inflates the layout and wires the list's click and long-click
 * listeners; those listeners read the package-visible context, reportList and adapter fields and
 * call showEditDialog or remove entries. After each change to reportList the adapter is rebuilt or
 * notified, and refreshAmount recomputes both the shown total and the value getAmount returns. The
 * modified flag records unsaved edits until saveReports stores the list and clears it.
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
import com.quavalia.etoou.adapter.HotelReportAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HotelReportView extends RelativeLayout
{
	Context context;
	/**
	 * Shared with the list listeners; it stays null until addReport or setReportAccountList
	 * supplies a list.
	 */
	ArrayList reportList;
	HotelReportAdapter adapter;
	private TextView amountView;
	private ListView listView;
	private double amount;
	private View rootView;
	/**
	 * Set by addReport and by a confirmed deletion, cleared by saveReports; setReportAccountList
	 * leaves it unchanged, so loading data does not count as an edit.
	 */
	public boolean modified;

	public HotelReportView(Context context)
	{
		super(context);
		amount = 0;
		modified = false;
		initView(context);
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new HotelItemClickListener(this));
		listView.setOnItemLongClickListener(new HotelItemLongClickListener(this));
	}

	// empty input counts as zero
	private int parseCount(String s)
	{
		int i;
		if (TextUtils.isEmpty(s))
			i = 0;
		else
			i = Integer.parseInt(s);
		return i;
	}

	final void addReport(ReportAccountBean report)
	{
		// The list is created on first use, so a report can be added before any list was loaded.
		if (reportList == null)
			reportList = new ArrayList();
		reportList.add(report);
		// The first visible position is read before the adapter is replaced and restored after, so
		// the user's scroll position is kept.
		int i = listView.getFirstVisiblePosition();
		adapter = new HotelReportAdapter(context, reportList);
		listView.setAdapter(adapter);
		listView.setSelection(i);
		refreshAmount();
		modified = true;
	}

	public double getAmount()
	{
		return amount;
	}

	private void initView(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.tab_hotels, null);
		addView(rootView);
		amountView = (TextView)rootView.findViewById(R.id.txt_amount);
		listView = (ListView)rootView.findViewById(R.id.listview);
		bindListeners();
	}

	// total number of rooms of all kinds in one report
	final String totalOf(ReportAccountBean report)
	{
		// Example: counts "2", "", "1" and "3" for double, multi, big and sipei rooms give 2 + 0 +
		// 1 + 3, returned as "6".
		int i = parseCount(report.getDoubleroomCounts()) + parseCount(report.getMultiroomCounts()) + parseCount(report.getBigroomCounts()) + parseCount(report.getSipeiroomCounts());
		return String.valueOf(i);
	}

	final void refreshAmount()
	{
		double total = 0;
		// Example: 1234567.89 is shown as ¥1,234,567.89.
		DecimalFormat decimalformat = new DecimalFormat("\uffe5###,###,###.##");
		// A null or empty list gives a total of 0, shown through the same format.
		if (reportList != null && reportList.size() > 0)
			for (int k = 0; k < reportList.size(); k++)
			{
				// Each report's value is added with its cents, so 1.5 plus 1.5 gives 3.
				total = total + ((ReportAccountBean)reportList.get(k)).getAmountValue();
			}
		amountView.setText(decimalformat.format(total));
		// getAmount returns this total, the same number that was displayed.
		amount = total;
	}

	public void saveReports()
	{
		// Hands the whole list to DatabaseOps under the fixed key 5; the toast uses
		// Application.appContext rather than the view's context.
		DatabaseOps.saveReportAccounts(5, reportList);
		modified = false;
		ToastUtil.showShort(Application.appContext, Application.appContext.getString(R.string.hint_save_data_success));
	}

	public void setReportAccountList(ArrayList arraylist)
	{
		// The given list itself becomes reportList, so later adds and deletes change the caller's
		// list; modified is not touched.
		reportList = arraylist;
		adapter = new HotelReportAdapter(context, reportList);
		listView.setAdapter(adapter);
		refreshAmount();
	}

	public void showEditDialog(ReportAccountBean report)
	{
		CustomDialog dialog = new CustomDialog(context);
		dialog.setCustomView(R.layout.dialog_reportaccount_hotel);
		String payTypes[] = context.getResources().getStringArray(R.array.pay_type_array);
		EditText nameText = (EditText)dialog.findViewById(R.id.edit_name);
		EditText doubleRoomText = (EditText)dialog.findViewById(R.id.edit_doubleroom);
		EditText bigRoomText = (EditText)dialog.findViewById(R.id.edit_bigroom);
		EditText multiRoomText = (EditText)dialog.findViewById(R.id.edit_multiroom);
		EditText sipeiRoomText = (EditText)dialog.findViewById(R.id.edit_sipeiroom);
		EditText amountText = (EditText)dialog.findViewById(R.id.edit_amount);
		Button payTypeButton = (Button)dialog.findViewById(R.id.btn_paytype);
		Button enterButton = (Button)dialog.findViewById(R.id.btn_enter);
		Button cancelButton = (Button)dialog.findViewById(R.id.btn_cancel);
		EditText signNumText = (EditText)dialog.findViewById(R.id.edit_signnum);
		View amountRow = dialog.findViewById(R.id.view_amount);
		View signNumRow = dialog.findViewById(R.id.view_signnum);
		// A null report opens the form in add mode with the first pay type preselected; otherwise
		// every field is filled from the report.
		if(report == null) {
			dialog.setTitle(context.getString(R.string.tab_hotel_add));
			payTypeButton.setText(payTypes[0]);
		} else {
			dialog.setTitle(context.getString(R.string.tab_hotel_details_title));
			nameText.setText(report.getName());
			signNumText.setText(report.getSignNum());
			sipeiRoomText.setText(report.getSipeiroomCounts());
			bigRoomText.setText(report.getBigroomCounts());
			doubleRoomText.setText(report.getDoubleroomCounts());
			multiRoomText.setText(report.getMultiroomCounts());
			amountText.setText(report.getAmount());
			payTypeButton.setText(report.getPaytype());
		}
		// the first pay type shows the amount field, the others the sign number field
		if(payTypeButton.getText().toString().trim().equals(payTypes[0])) {
			amountRow.setVisibility(View.VISIBLE);
			signNumRow.setVisibility(View.GONE);
		} else {
			amountRow.setVisibility(View.GONE);
			signNumRow.setVisibility(View.VISIBLE);
		}
		// One listener serves the pay type, enter and cancel buttons and is given every field, the
		// report (null in add mode), the dialog and both rows.
		HotelFormClickListener listener = new HotelFormClickListener(this, payTypeButton, payTypes, amountText, signNumText, nameText, doubleRoomText, bigRoomText, multiRoomText, sipeiRoomText, report, dialog, amountRow, signNumRow);
		payTypeButton.setOnClickListener(listener);
		enterButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		dialog.show();
	}
}
