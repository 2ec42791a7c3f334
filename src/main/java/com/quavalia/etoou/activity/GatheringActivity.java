/*
 * Collects agency fund amounts from tour members. All members are loaded on a background thread
 * and split into an ungathered list and a gathered list, shown on two pager pages, and a dialog
 * lets the guide record a payment. The pages sit at index 0 (ungathered) and 1 (gathered), and the
 * badge counts use the same indices. After a payment is saved, the member is written to the
 * database, both lists are re-sorted, totals are recomputed on another thread and both pages
 * refresh. The back key goes through confirmFinish, which asks for confirmation unless gathering
 * is already marked complete.
 */
package com.quavalia.etoou.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberItemListener;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.SortComparator;
import com.quavalia.etoou.view.GatheringPageView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 *@ClassName:GatheringActivity.java
 *@Description:收团款功能界面
 */
public class GatheringActivity extends ExitAnimActivity {
	private TitleBarView titleBar;

	private CustomViewPager viewPager;

	/**
	 * Every member loaded for the roll list; classifyItems derives the two displayed lists from
	 * it.
	 */
	ArrayList allItems;

	ArrayList<MemberBean> ungatheredItems = new ArrayList<MemberBean>();

	ArrayList<MemberBean> gatheredItems = new ArrayList<MemberBean>();

	private ArrayList tabNames;

	private ArrayList pageViews;

	private GatheringPageView ungatheredView;

	private GatheringPageView gatheredView;

	/**
	 * Index of the pager page in view, starting on the ungathered page.
	 */
	int currentPage = 0;

	EditText moneyEdit;

	EditText commentEdit;

	TextView totalText;

	Handler handler = new GatheringHandler(this);

	OnMemberItemListener dataListener = new GatheringItemSelectListener(this);

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_gathering_title));
		viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);
		bindListeners();
	}

	/**
	 * Each badge reads listed/total; for example, 4 listed ungathered members out of 7 gives
	 * "4/7".
	 */
	void updateCounts(int unGatheredTotal, int gatheredTotal) {
		viewPager.showTabWithBadge(0, getString(R.string.activity_regain_roomcard_unregained), ungatheredItems.size() + "/" + unGatheredTotal);
		viewPager.showTabWithBadge(1, getString(R.string.activity_regain_roomcard_regained), gatheredItems.size() + "/" + gatheredTotal);
	}

	void confirmAgain(final int index, final MemberBean item) {
		DialogUtils.showMessageDialog(this, getString(R.string.dailog_gathering_again_title), getString(R.string.dailog_gathering_again_message), new GatheringItemConfirmListener(this, index, item));
	}

	/**
	 * Uses reflection to write the private mShowing flag declared on the superclass of the
	 * dialog's class. If the field is missing or cannot be set, the stack trace is printed and
	 * nothing else happens.
	 */
	void setDialogShowing(DialogInterface dialog, boolean status) {
		try {
			Field f = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			f.setAccessible(true);
			f.set(dialog, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void saveAndRefresh(MemberBean item) {
		DatabaseOps.updateMemberPayment(item);
		// Both lists are re-sorted before the pages refresh, so their order holds after a member's
		// status changes.
		sortList(gatheredItems);
		sortList(ungatheredItems);
		loadTotalsInBackground();
		gatheredView.refresh();
		ungatheredView.refresh();
	}

	private void sortList(ArrayList list) {
		Collections.sort(list, new SortComparator(0));
	}

	private void initTabs() {
		tabNames = new ArrayList();
		tabNames.add(getString(R.string.activity_gathering_ungathered));
		tabNames.add(getString(R.string.activity_gathering_gathered));
		viewPager.setTabButtons(tabNames);
		pageViews = new ArrayList();
		// The pages are created in the reverse of their list order. The list order, not the
		// creation order, puts ungathered at page 0 and gathered at page 1.
		gatheredView = new GatheringPageView(this, handler);
		ungatheredView = new GatheringPageView(this, handler);
		pageViews.add(ungatheredView);
		pageViews.add(gatheredView);
		viewPager.setViews(pageViews);
		viewPager.setCurrentItem(0);
		viewPager.setCurrentTab(0);
		gatheredView.showLetterIndex();
		ungatheredView.showLetterIndex();
	}

	final void showGatherDialog(final int index, final MemberBean item) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		LinearLayout gatherMoneyLayout = (LinearLayout) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_gather_money, null);

		totalText = (TextView) gatherMoneyLayout.findViewById(R.id.dailog_gathering_money);
		moneyEdit = (EditText) gatherMoneyLayout.findViewById(R.id.dailog_gathering);
		commentEdit = (EditText) gatherMoneyLayout.findViewById(R.id.dailog_gathering_comment);
		// The edit box is prefilled with the member's full agency fund, so the whole amount is
		// proposed by default.
		String agencyFund = item.getAgencyFund();
		moneyEdit.setText(agencyFund);
		DecimalFormat formatter = new DecimalFormat("###,###,###.00");
		Double amount = null;
		try {
			amount = Double.parseDouble(agencyFund);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Zero is handled separately because this pattern would render it as ".00". Other values
		// get grouping and two decimals; for example, 1234.5 becomes "1,234.50".
		String formattedValue = (amount.doubleValue() == 0.0D ? "0.00" : formatter.format(amount));
		totalText.setText(getString(R.string.dialog_gather) + formattedValue + getString(R.string.dialog_gather_money_text));
		dialog.setIcon(R.drawable.dialog_default_icon);
		dialog.setTitle(getString(R.string.dailog_gathering_title));
		dialog.setView(gatherMoneyLayout);
		dialog.setPositiveButton(getString(R.string.enter), new GatheringPaymentSaveListener(this, this, index, item));
		dialog.setNegativeButton(getString(R.string.cancel), new GatheringDismissListener(this));
		dialog.show();
	}

	private void bindListeners() {
		titleBar.setBackButton(new GatheringBackClickListener(this));
		viewPager.setOnPageChangeListener(new GatheringModeListener(this));
		titleBar.setRightButton(getString(R.string.complete), new GatheringSubmitClickListener(this));
	}

	final void confirmFinish() {
		// The completion flag is kept as a string, so only the exact text "true" counts as
		// complete.
		boolean gatheringComplete = Application.currentRollList.getGatheringMoneyComplete().equals("true");
		if (gatheringComplete) {
			finish();
		} else {
			DialogUtils.showTwoChoiceDialog(this, getString(R.string.prompt), getString(R.string.warning_sure_gathering_complete), getString(R.string.complete), new GatheringSubmitConfirmListener(this), getString(R.string.uncomplete), new GatheringExitConfirmListener(this));
		}
	}

	private void loadList() {
		LoadingDialogUtil.show(this, getString(R.string.process_loading_list_wait));
		new Thread(new GatheringLoadTask(this)).start();
	}

	final void refreshViews() {
		LoadingDialogUtil.dismiss();
		// With no members at all, the pages are given no data and the totals task is not started.
		if (allItems.isEmpty()) {
			return;
		}
		loadTotalsInBackground();
		ungatheredView.setData(ungatheredItems, dataListener);
		gatheredView.setData(gatheredItems, dataListener);
	}

	private void loadTotalsInBackground() {
		new Thread(new GatheringTotalsTask(this)).start();
	}

	/**
	 * Members are split by the agency fund status: "0" means ungathered, "1" gathered; any other
	 * value is dropped from both lists.
	 */
	final void classifyItems() {
		// Clearing first lets classification run again over a new allItems without duplicating
		// members.
		ungatheredItems.clear();
		gatheredItems.clear();
		Iterator iterator = allItems.iterator();
		while (iterator.hasNext()) {
			MemberBean item = (MemberBean) iterator.next();
			// only members with a positive amount are listed
			if (item.getAgencyFund().equals("") || Float.parseFloat(item.getAgencyFund()) <= 0.0F)
				continue;
			if (item.getAgencyfundStatus().equals("0"))
				ungatheredItems.add(item);
			else if (item.getAgencyfundStatus().equals("1"))
				gatheredItems.add(item);
		}
		// Sorted here so the pages receive ordered lists.
		sortList(ungatheredItems);
		sortList(gatheredItems);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gathering);
		initViews();
		initTabs();
		loadList();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled, so holding the key does not open the
		// dialog repeatedly. The method returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			confirmFinish();
		}
		return false;
	}
}
