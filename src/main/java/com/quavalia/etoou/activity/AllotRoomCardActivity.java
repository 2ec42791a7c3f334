/*
 * Screen for handing out room cards, with two MemberGroupListView tabs: unallotted (index 0) and
 * allotted (index 1). onCreate calls initViews, initTabs and loadCards in that order. The load
 * task fills cards, splitCards sorts them into the two lists by whether a card's subtitle is set,
 * and refreshLists redraws both. Allotting a card opens a numeric keypad dialog built in
 * showKeyboardDialog, and re-allotting first asks for confirmation. A check code can be requested
 * on a background thread, with handleResult showing it in a dialog. Leaving the screen goes
 * through confirmExit, which is gated on the roll's card-allotment flag.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.ListSorter;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.MemberGroupListView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <strong>功能：</strong>房卡分配界面
 * <p />
 * <strong>特点：</strong>使用 MemberGroupListView 来实现。
 * 
 * @see ExitAnimActivity
 * @see CustomViewPager
 * @see MemberGroupListView
 */
public class AllotRoomCardActivity extends ExitAnimActivity {

	/**
	 * 上端标题
	 */
	private TitleBarView titleBar;
	/**
	 * Two-tab pager; tab titles and views are added in the same order by initTabs.
	 */
	private CustomViewPager viewPager;
	private ArrayList views;
	private ArrayList tabTitles;
	/**
	 * 已分配的房间列表
	 */
	MemberGroupListView allottedFragment;

	/**
	 * 未分配的房间列表
	 */
	MemberGroupListView unallottedFragment;
	/**
	 * 完成按钮。
	 * 
	 * @see #initViews()
	 */
	private Button completeButton;

	/**
	 * 获取签到码。
	 */
	private Button checkCodeButton;

	/**
	 * 签到码显示
	 */
	String inputCode = "";

	/**
	 * 当前选中标签序号，默认为“未分配”。
	 */
	int tabIndex = 0;

	/**
	 * 所有房间列表
	 */
	ArrayList cards = new ArrayList();

	/**
	 * 未分配房间列表
	 */
	ArrayList unallottedCards = new ArrayList();

	/**
	 * 已分配房间列表
	 */
	ArrayList allottedCards = new ArrayList();

	/**
	 * 房间表
	 */
	HashMap cardMap = new HashMap();

	ArrayList usedCardNums = new ArrayList();

	// 更新界面
	Handler handler = new AllotRoomCardHandler(
			this);
	// 分配点击监听器
	private OnRouteItemListener allotListener = new AllotRoomCardItemListener(
			this);

	/**
	 * The tabs are not created here; onCreate calls initTabs separately, right after this method.
	 */
	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_allot_roomcard_title));
		viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);
		completeButton = (Button) findViewById(R.id.btn_complete);
		checkCodeButton = (Button) findViewById(R.id.btn_checkcode);
		bindListeners();

	}

	/**
	 * 重新分配房卡的确认框
	 * 
	 * @param index
	 * @param roomInfo
	 */
	final void confirmReAllot(final int index, final ItemSetBean roomInfo) {
		// Confirming runs AllotRoomCardRemoveListener with the same index and room passed in here.
		DialogUtils.showMessageDialog(this,
				getString(R.string.dailog_allotRoomcard_again_title),
				getString(R.string.dailog_allotRoomcard_again_message),
				new AllotRoomCardRemoveListener(this, index, roomInfo));
	}

	/**
	 * 处理签到码请求结果。
	 * <p />
	 * 若成功，则显示签到码；若失败，提示用户。
	 * 
	 * @param resultBean
	 */
	void handleResult(RequestResultBean resultBean) {
		// The loading dialog is dismissed in both branches. On "100" the result object's
		// toString() is shown as the code; otherwise the server's info text is toasted.
		LoadingDialogUtil.dismiss();
		if (resultBean.getStatus().equals("100")) {
			// 请求成功
			showScanCode(resultBean.getObject().toString());
		} else {
			ToastUtil.showShort(this, resultBean.getInfo());
		}
	}

	/**
	 * 显示签到码。
	 * 
	 * @param code 签到码。
	 */
	private void showScanCode(String code) {
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(getString(R.string.tab_trip_scancode));
		dialog.showMessage(code);
		// The enter button's listener closes the code dialog.
		dialog.showEnterButton(new AllotRoomCardCodeDismissListener(
				this));
		dialog.show();
	}

	/**
	 * 初始化分页标签
	 */
	private void initTabs() {
		// 2个Tab标签
		tabTitles = new ArrayList();
		// Unallotted goes first, making it index 0, which matches the view order and the badge
		// indices.
		tabTitles.add(getString(R.string.activity_allot_roomcard_unalloted));
		tabTitles.add(getString(R.string.activity_allot_roomcard_alloted));
		viewPager.setTabButtons(tabTitles);
		// 2个页面视图
		views = new ArrayList();
		// Both pages are the same view type and receive the same handler; only the data and labels
		// given in refreshLists tell them apart.
		unallottedFragment = new MemberGroupListView(this, handler);
		allottedFragment = new MemberGroupListView(this, handler);
		views.add(unallottedFragment);
		views.add(allottedFragment);
		viewPager.setViews(views);
		viewPager.setCurrentItem(0);
		viewPager.setCurrentTab(0);
	}

	/**
	 * 显示键盘对话框
	 * 
	 * @param index 房间在列表中的位置。
	 */
	final void showKeyboardDialog(final int index, final ItemSetBean roomInfo) {
		// 创建对话框
		final CustomDialog dialog = new CustomDialog(this);
		// The custom view must be set before the findViewById calls on the dialog, so the edit
		// field and the keyboard container exist.
		dialog.setCustomView(R.layout.dialog_allotroom_card);
		dialog.setTitle(getString(R.string.dailog_allot_roomcard_title));
		final EditText roomEdit = (EditText) dialog
				.findViewById(R.id.dailog_allotroom_edit_roomnum);
		// A single listener instance receives clicks from all twelve keys; only the id set on each
		// button differs.
		AllotRoomCardKeypadListener keypadListener = new AllotRoomCardKeypadListener(
				this, roomEdit);
		// 长按清空按钮
		AllotRoomCardClearListener clearListener = new AllotRoomCardClearListener(
				this, roomEdit);
		// 软键盘的背景图
		int[] keyBackgroundResources = { R.drawable.button_key_1_selector,
				R.drawable.button_key_2_selector,
				R.drawable.button_key_3_selector,
				R.drawable.button_key_4_selector,
				R.drawable.button_key_5_selector,
				R.drawable.button_key_6_selector,
				R.drawable.button_key_7_selector,
				R.drawable.button_key_8_selector,
				R.drawable.button_key_9_selector,
				R.drawable.button_key_x_selector,
				R.drawable.button_key_0_selector,
				R.drawable.button_key_del_selector };
		// 创建按钮面板
		LinearLayout keyboardView = (LinearLayout) dialog
				.findViewById(R.id.dialog_allotroom_view_keyboard);
		// Four rows of three give k from 0 to 11, one per background entry. For example, row i=2
		// makes k = 6, 7, 8, which take the key_7, key_8 and key_9 drawables; k = 9, 10 and 11 are
		// x, 0 and del.
		for (int i = 0; i < 4; i++) {
			LinearLayout rowView = new LinearLayout(this);
			for (int k = 3 * i; k < 3 * i + 3; k++) {
				ImageButton keyButton = new ImageButton(this);
				// Width 0 with weight 1 splits each row equally among its three keys.
				keyButton.setLayoutParams(new LinearLayout.LayoutParams(0,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));
				// Each key's id is its index k (0–11), which is also its index into
				// keyBackgroundResources.
				keyButton.setId(k);// 设置ID
				keyButton.setBackgroundResource(keyBackgroundResources[k]);
				keyButton.setOnClickListener(keypadListener);
				// k = 11 is the del key; only it gets the long-press clear.
				if (k == 11) {
					// 长按“清空”
					keyButton.setOnLongClickListener(clearListener);
				}
				rowView.addView(keyButton);
			}
			keyboardView.addView(rowView);
		}
		// 确定按钮
		Button enterButton = (Button) dialog.findViewById(R.id.btn_enter);
		// The enter listener receives the edit field, the card's position, the room and the
		// dialog, so it can apply the typed number and close the dialog.
		enterButton.setOnClickListener(new AllotRoomCardNumberEnterListener(
				this, roomEdit, index, roomInfo, dialog));
		// 取消按钮
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new AllotRoomCardDismissListener(
				this, dialog));
		dialog.show();
	}

	/**
	 * 绑定通用事件
	 */
	private void bindListeners() {
		// 1. 标题栏返回按钮
		titleBar.setBackButton(new AllotRoomCardBackClickListener(
				this));
		// 2. 切换页面
		viewPager
				.setOnPageChangeListener(new AllotRoomCardModeListener(
						this));
		// 3. 完成按钮与签到码按钮
		completeButton
				.setOnClickListener(new AllotRoomCardCompleteClickListener(
						this));
		checkCodeButton.setOnClickListener(new AllotRoomCardCheckCodeClickListener(
				this));

	}

	/**
	 * 加载房卡列表
	 */
	private void loadCards() {
		LoadingDialogUtil.show(this,
				getString(R.string.process_loading_list_wait));
		// The task is expected to fill cards and trigger splitCards and refreshLists; the dialog
		// shown above is closed in refreshLists.
		new Thread(new AllotRoomCardLoadTask(
				this)).start();
	}

	/**
	 * 按分配状态，将列表拆分成“已分配”和“未分配”2组，并对“已分配”按名称排序
	 */
	final void splitCards() {
		// Both lists are cleared first, so a repeated split never duplicates cards.
		allottedCards.clear();
		unallottedCards.clear();
		ItemSetBean roomBean;
		for (int i = 0; i < cards.size(); i++) {
			roomBean = (ItemSetBean) cards.get(i);
			// A null or empty subtitle means unallotted. For example, subtitles [null, "A", ""]
			// give 2 unallotted cards and 1 allotted.
			if (roomBean.getSubtitle() == null
					|| roomBean.getSubtitle().equals("")) {
				unallottedCards.add(roomBean);
			} else {
				allottedCards.add(roomBean);
			}
		}
		// Only the allotted list is sorted by name; the unallotted list keeps the order of cards.
		ListSorter.sortByName(allottedCards);
	}

	/**
	 * 请求签到码
	 */
	final void requestCheckCode() {
		LoadingDialogUtil.show(this,
				getString(R.string.process_get_checkcode));
		new Thread(new AllotRoomCardCheckCodeTask(this))
				.start();
	}

	/**
	 * 刷新分配列表
	 * <p />
	 * 会分别刷新“未分配”和“已分配”列表。
	 * 
	 * @see MemberGroupListView
	 */
	final void refreshLists() {
		LoadingDialogUtil.dismiss();
		// If cards is empty, the dialog still closes but the tabs and lists are left as they were.
		if (!cards.isEmpty()) {
			refreshTabTitles();
			unallottedFragment.setData(unallottedCards,
					getString(R.string.activity_allot_roomcard_allot),
					allotListener);
			// Both lists share allotListener and differ only in the button label.
			allottedFragment.setData(allottedCards,
					getString(R.string.activity_allot_roomcard_again),
					allotListener);
		}
	}

	/**
	 * 刷新标签标题。
	 */
	final void refreshTabTitles() {
		// 未分配
		viewPager
				.showTabWithBadge(0, getString(R.string.activity_allot_roomcard_unalloted),
						unallottedCards.size() + "");
		// 已分配
		viewPager
				.showTabWithBadge(1, getString(R.string.activity_allot_roomcard_alloted),
						allottedCards.size() + "");
	}

	/**
	 * 退出提示框
	 */
	final void confirmExit() {
		// Only the exact string "true" exits directly; any other value asks whether to mark card
		// allotment complete.
		if (Application.currentRollList.getAllotCardComplete().equals("true")) {
			finish();
		} else {
			// 完成分房
			DialogUtils
					.showTwoChoiceDialog(
							this,
							getString(R.string.prompt),
							getString(R.string.warning_sure_allotcard_complete),
							getString(R.string.complete),
							new AllotRoomCardConfirmListener(
									this),
							getString(R.string.uncomplete),
							new AllotRoomCardExitListener(
									this));
		}
	}

	/**
	 * 继承的生命周期函数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allotroomcard);
		initViews();
		// initTabs runs after initViews and before loadCards, so both list views exist when
		// refreshLists dereferences them.
		initTabs();
		loadCards();
	}

	/**
	 * 覆写返回按钮的动作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event (repeat count 0) opens confirmExit. Every key returns false,
		// and super.onKeyDown is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			confirmExit();
		}
		return false;
	}
}
