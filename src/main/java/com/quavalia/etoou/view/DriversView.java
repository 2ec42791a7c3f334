/*
 * Keeps an editable list of name-and-phone entries. Each entry is a ReportAccountBean tagged with
 * data type "1" and the guide, wagon and route ids of Application.currentRollList, and each is
 * shown as one inflated row inside listLayout. The add button's listener and one text watcher
 * shared by both edit fields are wired once, during construction. addDriver appends one entry and
 * one row at a time, while setDrivers replaces the whole list and rebuilds every row, so the list
 * and the rows stay in step along both paths.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.ToastUtil;

import java.util.ArrayList;

/**
 * 司机
 */
public class DriversView extends RelativeLayout {

	/**
	 * Used for every later inflation and for resource strings; initView sets it before anything is
	 * inflated.
	 */
	Context context;
	private View rootView;

	private ImageButton addButton;
	EditText nameEdit;
	EditText phoneEdit;

	LinearLayout listLayout;
	/**
	 * Starts false in every constructor and becomes true in addDriver; setDrivers leaves it
	 * untouched, so loading entries does not set it.
	 */
	public boolean changed;

	/**
	 * Raw list whose elements are read back as ReportAccountBean, so any other element type passed
	 * through setDrivers fails on the cast when the rows are rebuilt.
	 */
	ArrayList drivers;

	public DriversView(Context context) {
		super(context);
		this.changed = false;
		this.drivers = new ArrayList();
		initView(context);
	}

	public DriversView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.changed = false;
		this.drivers = new ArrayList();
		initView(context);
	}

	public DriversView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.changed = false;
		this.drivers = new ArrayList();
		initView(context);
	}

	private void bindListeners() {
		addButton.setOnClickListener(new DriversSubmitListener(this));
		// One watcher instance serves both edit fields, so edits in either field reach the same
		// handler.
		DriverTextWatcher watcher = new DriverTextWatcher(this);
		nameEdit.addTextChangedListener(watcher);
		phoneEdit.addTextChangedListener(watcher);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflated with no parent and then added, so the layout root's own layout_ attributes are
		// not applied and addView gives it default parameters.
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.view_reportaccount_drivers, null);
		this.addView(rootView);
		this.addButton = (ImageButton) rootView.findViewById(R.id.btn_add);
		this.nameEdit = (EditText) rootView.findViewById(R.id.edit_name);
		this.phoneEdit = (EditText) rootView.findViewById(R.id.edit_phone);
		this.listLayout = (LinearLayout) rootView.findViewById(R.id.view_list);
		this.bindListeners();
	}

	/**
	 * Appends one row directly instead of rebuilding the others. Both fields are cleared
	 * afterwards, so a later getDriverList call does not add the same pair a second time.
	 */
	final void addDriver(String name, String phone) {
		ReportAccountBean reportAccountBean = new ReportAccountBean();
		// Application.currentRollList must be set before a driver is added, or this call fails.
		reportAccountBean.setGuideId(Application.currentRollList.getGuideId());
		reportAccountBean.setWagonNum(Application.currentRollList.getWagonNum());
		reportAccountBean.setRouteId(Application.currentRollList.getRouteId());
		reportAccountBean.setDataType("1");
		reportAccountBean.setName(name);
		reportAccountBean.setTel(phone);
		drivers.add(reportAccountBean);
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_reportaccount_guide, null);
		TextView nameView = (TextView) view.findViewById(R.id.txt_name);
		TextView phoneView = (TextView) view.findViewById(R.id.txt_phone);
		ImageButton removeButton = (ImageButton) view
				.findViewById(R.id.btn_remove);
		nameView.setText(name);
		phoneView.setText(phone);
		// The row's remove listener receives the same bean instance that was just added to
		// drivers, together with the row view.
		removeButton.setOnClickListener(new DriverCardRemoveListener(this, reportAccountBean, view));
		listLayout.addView(view);
		// setText on an EditText fires its text watchers, so the shared watcher runs once for each
		// of these two clears.
		nameEdit.setText("");
		phoneEdit.setText("");
		changed = true;
	}

	/**
	 * Discards every row, then inflates one row per entry in list order; an empty list leaves
	 * listLayout empty. Rows built here get DriverItemRemoveListener, whereas rows appended by
	 * addDriver get DriverCardRemoveListener.
	 */
	private void refreshList() {
		listLayout.removeAllViews();
		for (int i = 0; i < drivers.size(); i++) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.item_reportaccount_guide, null);
			ReportAccountBean accountBean = (ReportAccountBean) drivers.get(i);
			TextView nameView = (TextView) itemView.findViewById(R.id.txt_name);
			TextView phoneView = (TextView) itemView
					.findViewById(R.id.txt_phone);
			ImageButton removeButton = (ImageButton) itemView
					.findViewById(R.id.btn_remove);
			nameView.setText(((ReportAccountBean) drivers.get(i)).getName());
			phoneView.setText(((ReportAccountBean) drivers.get(i)).getTel());
			removeButton
					.setOnClickListener(new DriverItemRemoveListener(this,
							accountBean, itemView));
			listLayout.addView(itemView);
		}
	}

	/**
	 * Commits any pending input before returning the live list, not a copy. A trimmed name with an
	 * empty phone shows only a warning toast and adds nothing. An empty name adds nothing even if
	 * a phone was typed. For example, "  abc " and "123" become name "abc" and phone "123", both
	 * fields clear, and the list grows by one.
	 */
	public ArrayList getDriverList() {
		String newName = nameEdit.getText().toString().trim();
		String newTel = phoneEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(newName) && TextUtils.isEmpty(newTel)) {
			ToastUtil.showShort(context,
					context.getString(R.string.warning_input_phone));
		} else if (!TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newTel)) {
			addDriver(newName, newTel);
		}
		return drivers;
	}

	/**
	 * Refills the existing list in place, so a list returned earlier by getDriverList sees the new
	 * entries. addAll copies references, so later changes to the argument list itself do not show
	 * here, but a null argument throws.
	 */
	public void setDrivers(ArrayList list) {
		drivers.clear();
		drivers.addAll(list);
		refreshList();
	}
}
