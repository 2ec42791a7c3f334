/*
 * Runs a roll call over memberList, shown on four pager tabs. onStart calls loadMemberList, which
 * runs CallTheRollLoadTask on a new thread behind a loading dialog. refreshLists then gives
 * memberList and the three filtered lists to the pages and updates the tab badges. classifyMembers
 * and classifyAndRefresh clear and refill the filtered lists in place, and refreshAll redraws the
 * badges and pages afterwards. Sorting, status changes, batch changes and leaving the screen each
 * go through their own task or listener built around this activity.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.RollCallListView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;

/**
 * Roll-call screen with four tabs: all members, on arrival, non-arrival and absent. The three
 * filtered lists are rebuilt from memberList by rollCallStatus.
 */
public class CallTheRollActivity extends ExitAnimActivity {

	TitleBarView titleBar;
	
	private CustomViewPager viewPager;

	private ArrayList pageViews;
	private ArrayList tabTitles;

	RollCallListView allPage;
	RollCallListView onArrivalPage;
	RollCallListView nonArrivalPage;
	RollCallListView absentPage;

	private Button completeButton;
	private Button batchButton;
	
	ArrayList memberList;
	/**
	 * The three filtered lists are created once here; this class only clears and refills them and
	 * never reassigns them.
	 */
	ArrayList onArrivalList = new ArrayList();
	ArrayList nonArrivalList = new ArrayList();
	ArrayList absentList = new ArrayList();
	
	int sortType = 0;

	Handler handler = new CallTheRollHandler(this);
	
	private View.OnClickListener batchClickListener = 
		new CallTheRollBatchClickListener(this);
	
	private void initViews() {
		
		titleBar = (TitleBarView)findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_calltheroll_title));
		
		viewPager = (CustomViewPager)findViewById(R.id.view_custom_viewpager);

		completeButton = (Button)findViewById(R.id.btn_complete);
		batchButton = (Button)findViewById(R.id.btn_batching);

		setupPages();

		bindListeners();
	}

	void sortMembers(int sortType) {
		
		LoadingDialogUtil.show(this, getString(R.string.process_default_wait));
		
		// The sort runs off the UI thread with the chosen sort type, after the wait dialog is
		// shown.
		new Thread(new CallTheRollSortTask(this, sortType)).start();
	}

	final void changeMemberStatus(int previousStatus, int nextStatus, 
		MemberBean member) {
		
		new Thread(new CallTheRollFilterTask(this, member)).start();
	}

	void dismissPage(RollCallListView list) {

		// The popup is dismissed and the selection reset only while the adapter's popup exists
		// and is showing.
		if(list.adapter.popupWindow != null) {

			if(list.adapter.popupWindow.isShowing()) {

				list.dismissPopup();
				list.adapter.selectedPosition = -1;
			}
		}
	}
	
	private void setupPages() {

		tabTitles = new ArrayList();
		
		tabTitles.add(getString(R.string.activity_calltheroll_all));
		tabTitles.add(getString(R.string.activity_calltheroll_on_arrival));
		tabTitles.add(getString(R.string.activity_calltheroll_non_arrival));
		tabTitles.add(getString(R.string.activity_calltheroll_absent));
		
		viewPager.setTabButtons(tabTitles);
		
		pageViews = new ArrayList();
		
		// Pages are added in tab order (all, on arrival, non-arrival, absent), so pager index i
		// matches badge index i in updateTabCounts. Their constructor arguments 0, 2, 3 and 1
		// follow that same order.
		allPage = new RollCallListView(this, handler, 0);
		onArrivalPage = new RollCallListView(this, handler, 2);
		nonArrivalPage = new RollCallListView(this, handler, 3);
		absentPage = new RollCallListView(this, handler, 1);

		pageViews.add(allPage);
		pageViews.add(onArrivalPage);
		pageViews.add(nonArrivalPage);
		pageViews.add(absentPage);
		
		viewPager.setViews(pageViews);
		// The screen opens on the first tab, with both the pager item and the tab marker set to 0.
		viewPager.setCurrentItem(0);
		viewPager.setCurrentTab(0);
	}

	
	private void bindListeners() {

		viewPager.setOnPageChangeListener(new CallTheRollTabSelectListener(this));
		
		titleBar.setRightSpinner(
			getResources().getStringArray(R.array.view_style_array), 
			new CallTheRollSortSelectListener(this));

		completeButton.setOnClickListener(new CallTheRollCompleteClickListener(this));

		// The title bar's back button is routed to CallTheRollBackClickListener rather than the
		// default back handling.
		titleBar.setBackButton(new CallTheRollBackClickListener(this));

		allPage.showLetterIndex();
		absentPage.showLetterIndex();
		onArrivalPage.showLetterIndex();
		nonArrivalPage.showLetterIndex();

		batchButton.setOnClickListener(batchClickListener);
	}

	private void loadMemberList() {
		
		LoadingDialogUtil.show(this, getString(
			R.string.process_loading_list_wait));
		
		new Thread(new CallTheRollLoadTask(this)).start();
	}

	final void refreshLists() {

		LoadingDialogUtil.dismiss();

		// With an empty memberList the pages and badges are left unchanged, though the loading
		// dialog is still dismissed; memberList must be non-null by this point.
		if(!(memberList.isEmpty())) { 

			allPage.setMemberList(memberList);
			nonArrivalPage.setMemberList(nonArrivalList);
			onArrivalPage.setMemberList(onArrivalList);
			absentPage.setMemberList(absentList);

			updateTabCounts();
		}
	}

	final void classifyAndRefresh() {

		// Clearing first lets this run repeatedly without duplicates. A member whose status has
		// changed lands in its new list on the next pass.
		absentList.clear();
		onArrivalList.clear();
		nonArrivalList.clear();

		MemberBean member;
		
		for(int i = 0; i < memberList.size(); i++) {

			member = (MemberBean)(memberList.get(i));
			// Status "0" is absent, "1" is on arrival, and both "2" and "-1" are non-arrival. Any
			// other value appears only on the all tab. A null status would throw here.
			if(member.getRollCallStatus().equals("0")) {

				absentList.add(member);
			} else if(member.getRollCallStatus().equals("1")) {

				onArrivalList.add(member);
			} else if(member.getRollCallStatus().equals("2") || 
				member.getRollCallStatus().equals("-1") ) {

				nonArrivalList.add(member);
			}
		}

		// Unlike classifyMembers, this also rebuilds each page's index once the lists are
		// refilled.
		allPage.rebuildIndex();
		absentPage.rebuildIndex();
		onArrivalPage.rebuildIndex();
		nonArrivalPage.rebuildIndex();
	}

	final void classifyMembers() {
		
		absentList.clear();
		onArrivalList.clear();
		nonArrivalList.clear();

		MemberBean member;
		
		for(int i = 0; i < memberList.size(); i++) {

			member = (MemberBean)(memberList.get(i));
			if(member.getRollCallStatus().equals("0")) {

				absentList.add(member);
			} else if(member.getRollCallStatus().equals("1")) {

				onArrivalList.add(member);
			} else if(member.getRollCallStatus().equals("2") || 
					member.getRollCallStatus().equals("-1") ) {

				nonArrivalList.add(member);
			}
		}
	}
	
	private void updateTabCounts() {

		// Each badge shows a list size as text. With 10 members of whom 4 are on arrival, tab 0
		// reads 10 and tab 1 reads 4. The counts come from the current lists, so classify before
		// calling this.
		viewPager.showTabWithBadge(0, getString(R.string.activity_calltheroll_all), 
			memberList.size() + "");
		viewPager.showTabWithBadge(1, getString(R.string.activity_calltheroll_on_arrival), 
			onArrivalList.size() + "");
		viewPager.showTabWithBadge(2, getString(R.string.activity_calltheroll_non_arrival), 
			nonArrivalList.size() + "");
		viewPager.showTabWithBadge(3, getString(R.string.activity_calltheroll_absent), 
			absentList.size() + "");
	}

	final void refreshAll() {

		updateTabCounts();

		// refreshAll does not reclassify; it redraws the badges and pages from the lists as they
		// stand.
		absentPage.notifyDataChanged();
		allPage.notifyDataChanged();
		nonArrivalPage.notifyDataChanged();
		onArrivalPage.notifyDataChanged();
	}

	final void showBatchDialog() {

		//batch handle members, select status...
		String[] items = new String[3];
		items[0] = getString(R.string.dialog_change_status_all_on_arrival);
		items[1] = getString(R.string.dialog_change_status_all_non_arrival);
		items[2] = getString(R.string.dialog_change_status_all_absent);
		
		
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(getString(R.string.hint_select_oper));
		dialog.showArrayItems(items, new CallTheRollBatchStatusListener(this));
		dialog.showCancelButton(new CallTheRollDismissListener(this));
		dialog.show();
	}

	final void confirmExit() {
		
		// A roll list whose rollCallComplete is the string "true" leaves at once; everyone else is asked to
		// confirm that roll call is complete.
		if(Application.currentRollList.getRollCallComplete().equals("true")) {
			
			finish();
		} else {
			
			DialogUtils.showTwoChoiceDialog(this, getString(R.string.prompt), 
				getString(R.string.warning_sure_rollcall_complete), 
				getString(R.string.complete), new CallTheRollCompleteDialogListener(this),
				getString(R.string.uncomplete), new CallTheRollFinishListener(
				this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_calltheroll);
		
		// The loading dialog is shown before initViews; onStart then calls loadMemberList, which
		// shows it again while the list loads.
		LoadingDialogUtil.show(this, getString(R.string.process_loading_list_wait));
		
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only the first back-key event of a press reaches confirmExit; auto-repeated events are
		// ignored.
		if(KeyEvent.KEYCODE_BACK == keyCode && 0  == event.getRepeatCount()) {
			
			confirmExit();
		}
		return false;
	}
	
	@Override
	protected void onStart() {

		// Because this runs in onStart, the member list reloads every time the activity becomes
		// visible again, not only on first creation.
		loadMemberList();
		
		super.onStart();
	}
}
