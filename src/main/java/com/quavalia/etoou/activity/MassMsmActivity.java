/*
 * Group-SMS member picker. It loads the member list on a background thread, splits it into four
 * tabbed pages by roll-call status, and lets the user tick members before opening the message
 * editor. The selection lives in the global Application.selectedMemberIds map, keyed by member id
 * and shared by all four pages, so a tick made on one page shows on the others after refresh.
 * Runnables and listeners are built with this activity, and the package-private methods are what
 * they can reach.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberListener;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.IntentUtil;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.MemberListView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;

/**
 * 群发短信
 */
public class MassMsmActivity extends ExitAnimActivity {
	Handler handler = new MassMsmHandler(MassMsmActivity.this);
	TitleBarView titleBar;
	CustomViewPager viewPager;
	CheckBox selectAllCheckBox;
	MemberListView pageAll;
	MemberListView pageArrived;
	MemberListView pageNotArrived;
	MemberListView pageAbsent;
	/**
	 * Unlike the three sublists this is not created here; it must be assigned before
	 * splitMembersByStatus, onMembersLoaded, toggleSelection or openMsmEdit run.
	 */
	ArrayList allMembers;
	ArrayList arrivedMembers = new ArrayList();
	ArrayList notArrivedMembers = new ArrayList();
	ArrayList absentMembers = new ArrayList();

	/**
	 * One select-all flag per tab; toggleSelection reads the visible tab's flag to decide between
	 * adding and removing.
	 */
	boolean allSelected = false;
	boolean arrivedSelected = false;
	boolean notArrivedSelected = false;
	boolean absentSelected = false;
	int sortType = 0;

	private ArrayList tabViews;
	private ArrayList tabTitles;
	private Button sendButton;
	private OnMemberListener itemListener = new MassMsmMemberListener(MassMsmActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_massmsm);
		LoadingDialogUtil.show(MassMsmActivity.this,
				getString(R.string.process_loading_list_wait));
		initViews();
		loadMemberList();
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_massmsm_title));
		sendButton = (Button) findViewById(R.id.btn_mass_send);
		selectAllCheckBox = (CheckBox) findViewById(R.id.btn_select_all);
		viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);
		setupTabs();
		bindListeners();
	}

	final void sortMembers(int sortType) {

		LoadingDialogUtil.show(MassMsmActivity.this,
				getString(R.string.process_default_wait));

		new Thread(new MassMsmSortRunnable(MassMsmActivity.this, sortType))
				.start();
	}

	/**
	 * When isUnselect is true, the members' ids are removed from the selection map; otherwise they
	 * are added with value 0. Only phones of exactly 11 characters, all digits or asterisks,
	 * qualify. For example, "12345678901" is empty after the replace and has length 11, while
	 * "123-4567-8901" leaves "--" and is skipped.
	 */
	private void updateSelectedPhones(ArrayList list, boolean isUnselect) {
		if (isUnselect) {
			for (int i = 0; i < list.size(); i++) {
				if (((MemberBean) list.get(i)).getTel()
						.replaceAll("[\\d*]", "").length() == 0) {
					if (((MemberBean) list.get(i)).getTel().length() == 11)
						Application.selectedMemberIds.remove(((MemberBean) list
								.get(i)).getId());
				}
			}
		} else {
			for (int i = 0; i < list.size(); i++) {
				if (((MemberBean) list.get(i)).getTel()
						.replaceAll("[\\d*]", "").length() == 0) {
					if (((MemberBean) list.get(i)).getTel().length() == 11)
						Application.selectedMemberIds.put(((MemberBean) list.get(i))
								.getId(), 0);
				}
			}
		}
	}

	private void setupTabs() {
		tabTitles = new ArrayList();
		tabTitles.add(getString(R.string.activity_calltheroll_all));
		tabTitles.add(getString(R.string.activity_calltheroll_on_arrival));
		tabTitles.add(getString(R.string.activity_calltheroll_non_arrival));
		tabTitles.add(getString(R.string.activity_calltheroll_absent));
		viewPager.setTabButtons(tabTitles);

		tabViews = new ArrayList();
		pageAll = new MemberListView(MassMsmActivity.this, itemListener);
		pageArrived = new MemberListView(MassMsmActivity.this, itemListener);
		pageNotArrived = new MemberListView(MassMsmActivity.this, itemListener);
		pageAbsent = new MemberListView(MassMsmActivity.this, itemListener);
		tabViews.add(pageAll);
		tabViews.add(pageArrived);
		tabViews.add(pageNotArrived);
		tabViews.add(pageAbsent);
		viewPager.setViews(tabViews);
		viewPager.setCurrentItem(0);
		viewPager.setCurrentTab(0);
	}

	private void bindListeners() {
		titleBar.showBackButton();
		selectAllCheckBox.setOnClickListener(new MassMsmSelectAllClickListener(MassMsmActivity.this));
		sendButton.setOnClickListener(new MassMsmSendClickListener(MassMsmActivity.this));
		pageAll.showLetterIndex();
		pageArrived.showLetterIndex();
		pageNotArrived.showLetterIndex();
		pageAbsent.showLetterIndex();
		titleBar.setRightSpinner(
				getResources().getStringArray(R.array.view_style_array), new MassMsmSpinnerSelectListener(MassMsmActivity.this));
		viewPager
				.setOnPageChangeListener(new MassMsmTabCheckListener(MassMsmActivity.this));
	}

	final void toggleSelection() {
		// The case number is the visible page index, in the order the pages were added in
		// setupTabs.
		switch (viewPager.getCurrentItem()) {
		case 0:
			updateSelectedPhones(this.allMembers, this.allSelected);
			// On the All tab, the flipped value is copied to all four flags and every page is
			// refreshed, since every member is affected.
			this.absentSelected = this.allSelected = !this.allSelected;
			this.notArrivedSelected = this.absentSelected;
			this.arrivedSelected = this.absentSelected;
			this.pageAll.refresh();
			this.pageAbsent.refresh();
			this.pageNotArrived.refresh();
			this.pageArrived.refresh();
			break;
		case 1:
			updateSelectedPhones(this.arrivedMembers, this.arrivedSelected);
			this.arrivedSelected = !this.arrivedSelected;
			// On a single-status tab only that flag flips, and the All flag follows it. For
			// example, tab 1 with arrivedSelected false adds the arrived members and sets both
			// arrivedSelected and allSelected to true.
			this.allSelected = this.arrivedSelected;
			this.pageAll.refresh();
			this.pageArrived.refresh();
			break;
		case 2:
			updateSelectedPhones(this.notArrivedMembers,
					this.notArrivedSelected);
			this.notArrivedSelected = !this.notArrivedSelected;
			this.allSelected = this.notArrivedSelected;
			this.pageAll.refresh();
			this.pageNotArrived.refresh();
			break;
		case 3:
			updateSelectedPhones(this.absentMembers, this.absentSelected);
			this.absentSelected = !this.absentSelected;
			this.allSelected = this.absentSelected;
			this.pageAll.refresh();
			this.pageAbsent.refresh();
			break;
		}
		updateSendButton();
	}

	private void setTabCounts() {
		viewPager.showTabWithBadge(0,
				getString(R.string.activity_calltheroll_all),
				String.valueOf(allMembers.size()));
		viewPager
				.showTabWithBadge(
						1,
						getString(R.string.activity_calltheroll_on_arrival),
						String.valueOf(arrivedMembers.size()));
		viewPager
				.showTabWithBadge(
						2,
						getString(R.string.activity_calltheroll_non_arrival),
						String.valueOf(notArrivedMembers.size()));
		viewPager.showTabWithBadge(3,
				getString(R.string.activity_calltheroll_absent),
				String.valueOf(absentMembers.size()));
	}

	final void updateSendButton() {
		// The count is the number of ids in the global selection map; three ticks give the label
		// followed by "(3)".
		sendButton.setText(getString(R.string.masssend) + "("
				+ Application.selectedMemberIds.size() + ")");
	}

	private void loadMemberList() {
		LoadingDialogUtil.show(MassMsmActivity.this,
				getString(R.string.process_loading_list_wait));
		new Thread(new MassMsmLoadRunnable(MassMsmActivity.this)).start();
	}

	final void onMembersLoaded() {
		LoadingDialogUtil.dismiss();
		// An empty list leaves the tabs without counts and the pages without data; the loading
		// dialog is dismissed either way.
		if (!this.allMembers.isEmpty()) {
			setTabCounts();
			updateSendButton();
			this.pageAll.setMemberList(this.allMembers);
			this.pageNotArrived.setMemberList(this.notArrivedMembers);
			this.pageArrived.setMemberList(this.arrivedMembers);
			this.pageAbsent.setMemberList(this.absentMembers);
		}
	}

	final void splitMembersByStatus() {
		// The sublists are cleared first so that repeated calls do not duplicate members.
		this.notArrivedMembers.clear();
		this.arrivedMembers.clear();
		this.absentMembers.clear();
		ArrayList tempList = new ArrayList();
		for (MemberBean member : (ArrayList<MemberBean>) this.allMembers) {
			tempList.add(member);
			// Status "0" goes to absent, "1" to arrived, and "2" or "-1" to not arrived. A member
			// with any other status stays only in allMembers.
			if (member.getRollCallStatus().equals("0"))
				this.absentMembers.add(member);
			else if (member.getRollCallStatus().equals("1"))
				this.arrivedMembers.add(member);
			else if ((member.getRollCallStatus().equals("2"))
					|| (member.getRollCallStatus().equals("-1")))
				this.notArrivedMembers.add(member);
		}
		// allMembers is refilled from the copy in the same order, so its contents end unchanged.
		this.allMembers.clear();
		this.allMembers.addAll(tempList);
	}

	final void refreshPages() {
		this.pageAbsent.refresh();
		this.pageAll.refresh();
		this.pageNotArrived.refresh();
		this.pageArrived.refresh();
	}

	final void openMsmEdit() {
		// The global member list is rebuilt in allMembers order from the ids in the selection map,
		// so selected ids that are not in allMembers are left out.
		Application.selectedMembers.clear();
		for (int i = 0; i < this.allMembers.size(); i++) {
			String key = ((MemberBean) this.allMembers.get(i)).getId();
			if (!Application.selectedMemberIds.containsKey(key))
				continue;
			Application.selectedMembers.add((MemberBean) this.allMembers.get(i));
		}
		IntentUtil.startActivity(MassMsmActivity.this, MsmEditActivity.class);
	}
}
