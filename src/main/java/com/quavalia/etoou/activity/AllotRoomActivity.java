/*
 * Screen for assigning rooms, with two pager tabs: index 0 is the unallotted list (GroupAllotView)
 * and index 1 is the allotted list (MemberGroupListView). onCreate builds the views and then
 * starts AllotRoomLoadTask on a background thread. The helper tasks, the handler and the listeners
 * read and write the package-private state (unallottedRooms, allottedRooms, roomMap, totalCount,
 * tabIndex), then call refreshLists and refreshTabTitles to redraw. Both the back key and the
 * title back button lead to confirmExit. It closes the screen at once when the roll's room
 * allotment is marked complete; otherwise it asks the user first.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.GroupAllotView;
import com.quavalia.etoou.view.MemberGroupListView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <strong>功能：</strong>房间分配界面
 * <p />
 * <strong>特点：</strong>进入页面后默认选择“未分配”标签。
 * 
 * @see ExitAnimActivity
 * @see CustomViewPager
 * @see GroupAllotView
 * @see MemberGroupListView
 */
public class AllotRoomActivity extends ExitAnimActivity {

	/**
	 * 上端标题
	 */
	TitleBarView titleBar;

	/**
	 * Holds the two-tab pager; tab titles and page views are added in matching order by initTabs.
	 */
	private CustomViewPager viewPager;
	private ArrayList views;
	private ArrayList tabTitles;

	/**
	 * 完成按钮。
	 * 
	 * @see #initViews()
	 */
	private Button completeButton;

	/**
	 * 未分配的房间列表
	 */
	GroupAllotView unallottedFragment;

	/**
	 * 已分配的房间列表。
	 */
	MemberGroupListView allottedFragment;

	/**
	 * 当前选中标签序号，默认为“未分配”。
	 */
	int tabIndex = 0;

	/**
	 * 未分配房间的列表。
	 */
	ArrayList unallottedRooms = new ArrayList();

	/**
	 * 已分配房间的列表。
	 */
	ArrayList allottedRooms = new ArrayList();

	/**
	 * 房间表。
	 */
	HashMap roomMap = new HashMap();

	/**
	 * 房间总数。
	 */
	int totalCount = 0;

	// 重新分配点击监听器
	private OnRouteItemListener allotListener = new AllotRoomReallotListener(
			this);

	// 更新界面
	Handler handler = new AllotRoomHandler(this);

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_allot_room_title));
		viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);
		completeButton = (Button) findViewById(R.id.btn_complete);
		// initTabs must come before bindListeners, because bindListeners uses unallottedFragment,
		// which initTabs creates.
		initTabs();
		bindListeners();
	}

	/**
	 * 按所选方式分配房间
	 * <p />
	 * 在异步线程中执行，并显示进度条提示用户等待。
	 * 
	 * @param sortType 所选择的分配方式的序号。
	 */
	final void loadRooms(final int sortType) {
		LoadingDialogUtil.show(this,
				getString(R.string.process_default_wait));
		// Each sort request starts a new thread; the sortType index is passed to the task
		// unchanged.
		new Thread(new AllotRoomSortTask(
				this, sortType)).start();
	}

	/**
	 * 初始化分页标签
	 * <p />
	 * 包括 tabTitles 和 views 的初始化
	 */
	private void initTabs() {
		// 2个Tab标签
		tabTitles = new ArrayList();
		// Adding the unallotted title first makes it tab 0, matching the view order below and the
		// badge indices in refreshTabTitles.
		tabTitles.add(getString(R.string.activity_allot_room_unalloted));
		tabTitles.add(getString(R.string.activity_allot_room_alloted));
		viewPager.setTabButtons(tabTitles);
		// 2个页面视图
		views = new ArrayList();
		unallottedFragment = new GroupAllotView(this);
		// The handler is a field initializer, so it is already set when it is passed to the
		// allotted view for its messages.
		allottedFragment = new MemberGroupListView(this, handler);
		views.add(unallottedFragment);
		views.add(allottedFragment);
		viewPager.setViews(views);
		// Setting both the page and the tab to 0 opens the unallotted tab, which matches the
		// default tabIndex.
		viewPager.setCurrentItem(0);
		viewPager.setCurrentTab(0);
	}

	/**
	 * 绑定通用事件
	 */
	private void bindListeners() {
		// 1. 标题栏返回按钮
		titleBar.setBackButton(new AllotRoomBackClickListener(this));
		// 2. 完成按钮
		completeButton.setOnClickListener(new AllotRoomCompleteClickListener(
				this));
		// 3. 房间管理视图
		unallottedFragment.setOperClickListener(
				getString(R.string.activity_allot_room_allot),
				new AllotRoomMoveListener(this));
		// Only the unallotted view shows the letter index.
		unallottedFragment.showLetterIndex();
		titleBar.setRightSpinner(getResources().getStringArray(
				R.array.view_style_array), new AllotRoomSortDialogListener(
				this));
	}

	/**
	 * 初始化
	 * <p />
	 * 加载房间信息
	 */
	private void loadRoomList() {
		LoadingDialogUtil
				.show(this, getString(R.string.process_loading_list_wait));
		new Thread(new AllotRoomLoadTask(this)).start();
	}

	/**
	 * 刷新分配列表
	 * <p />
	 * 会分别刷新“未分配”和“已分配”列表。
	 * 
	 * @see MemberGroupListView
	 * @see GroupAllotView
	 */
	final void refreshLists() {
		// Closes whichever loading dialog the load or sort task opened. The unallotted view gets
		// both lists, while the allotted view gets only its own list, the re-allot label and
		// allotListener.
		LoadingDialogUtil.dismiss();
		refreshTabTitles();
		unallottedFragment.setData(unallottedRooms, allottedRooms);
		allottedFragment.setData(allottedRooms,
				getString(R.string.activity_allot_room_reallot), allotListener);
	}

	/**
	 * 更新页面标签的标题。
	 */
	final void refreshTabTitles() {
		// 未分配房间
		viewPager.showTabWithBadge(0,
				getString(R.string.activity_allot_room_unalloted),
				unallottedRooms.size() + "");
		// 已分配房间
		viewPager
				.showTabWithBadge(1, getString(R.string.activity_allot_room_alloted),
						(totalCount - unallottedRooms.size()) + "");
	}

	/**
	 * 退出提示框
	 */
	final void confirmExit() {
		// Only the exact string "true" closes the screen directly; any other value shows the
		// complete/uncomplete dialog.
		if (Application.currentRollList.getAllotRoomComplete().equals("true")) {
			finish();
		} else {
			// 完成分房
			DialogUtils.showTwoChoiceDialog(
					this,
					getString(R.string.prompt),
					getString(R.string.warning_sure_allotroom_complete),
					getString(R.string.complete),
					new AllotRoomCompleteDialogListener(this),
					getString(R.string.uncomplete),
					new AllotRoomExitDialogListener(this));
		}
	}

	/**
	 * 继承的生命周期函数
	 * 
	 * @see #initViews() 初始化基本控件
	 * @see #loadRoomList() 加载房间信息
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allotroom);
		// Views and tabs must exist before loading, since the load result is drawn into them.
		initViews();
		loadRoomList();
	}

	/**
	 * 覆写返回按钮的动作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press (repeat count 0) opens confirmExit. Every key
		// returns false, and super.onKeyDown is never called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			confirmExit();
		}
		return false;
	}

}
