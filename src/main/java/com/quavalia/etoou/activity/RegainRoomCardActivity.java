/*
 * Shows a group's room cards in two pager tabs: cards whose status is "0" go on the first tab and
 * all others on the second, and each tab title carries its count. onCreate wires the title bar,
 * pager and complete button, builds both MemberGroupListView pages, then shows a loading dialog
 * and starts a RegainRoomCardDataLoader on a new thread. splitRoomCards rebuilds the two lists
 * from roomCards and sorts them by name. refreshViews dismisses the dialog and pushes both lists
 * into their pages. Leaving goes through confirmExit, which finishes at once only when the current
 * roll list's regain flag is the string "true".
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.view.MemberGroupListView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.ListSorter;
import com.quavalia.etoou.util.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class RegainRoomCardActivity extends ExitAnimActivity {
    /**
     * 定义控件
     */
    private TitleBarView titleBar;
    private Button completeButton;
    private CustomViewPager viewPager;

    //Viewpager内container
    private ArrayList tabTitles;
    private ArrayList views;

    //定义容器容纳页面内的list组件
    MemberGroupListView unregainedView;
    MemberGroupListView regainedView;

    /**
     * 通用变量
     */
    int currentPosition = 0;
    HashMap<String, Integer> roomCardMap = new HashMap();
    /**
     * Source list that splitRoomCards partitions; while it is empty, refreshViews only closes the
     * loading dialog.
     */
    ArrayList<ItemSetBean> roomCards = new ArrayList();
    ArrayList unregainedCards = new ArrayList();
    ArrayList regainedCards = new ArrayList();
    /**
     * The same handler is given to both list pages, so messages from either list arrive at this
     * one RegainRoomCardHandler.
     */
    Handler handler = new RegainRoomCardHandler(this);

    private OnRouteItemListener itemListener = new RegainRoomCardItemListener(this);

    //根据ID找到所有的控件，并设置控件的操作
    private void initViews() {

        titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
        titleBar.setTitle(getString(R.string.activity_regain_roomcard_title));

        viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);
        completeButton = (Button) findViewById(R.id.btn_complete);

        // Listeners need titleBar, viewPager and completeButton already assigned, so this call
        // must stay after the findViewById lookups.
        initListeners();
    }

    /**
     * 显示提示对话框
     */
    void showAgainDialog(int position, ItemSetBean item) {
        DialogUtils.showMessageDialog(RegainRoomCardActivity.this, getString(R.string.dailog_refaingroomcard_again_title),
                getString(R.string.dailog_refaingroomcard_again_message), new RegainRoomCardMoveListener(this, position, item));
    }

    /**
     * 排序
     */
    void sortCardLists(ArrayList unregained, ArrayList regained) {
        // Both lists are sorted in place, so the field lists passed by splitRoomCards come back
        // reordered.
        ListSorter.sortByName(unregained);
        ListSorter.sortByName(regained);
    }

    /**
     * 初始化标题及tabs
     */
    private void initTabs() {
        //初始化俩个标签的名字
        tabTitles = new ArrayList();
        tabTitles.add(getString(R.string.activity_regain_roomcard_tab_unregained));
        tabTitles.add(getString(R.string.activity_regain_roomcard_tab_regained));
        viewPager.setTabButtons(tabTitles);

        //初始化界面
        views = new ArrayList();
        // Page 0 is the unregained list and page 1 the regained one; updateTabTitles and
        // refreshViews rely on this index order.
        unregainedView = new MemberGroupListView(RegainRoomCardActivity.this, handler);
        regainedView = new MemberGroupListView(RegainRoomCardActivity.this, handler);
        views.add(unregainedView);
        views.add(regainedView);
        viewPager.setViews(views);

        // Setting item and tab to 0 together keeps the pager and the tab row in step on the
        // unregained page.
        viewPager.setCurrentItem(0);
        viewPager.setCurrentTab(0);
    }

    //初始化界面上event事件
    private void initListeners() {
        titleBar.setBackButton(new RegainRoomCardBackClickListener(this));
        viewPager.setOnPageChangeListener(new RegainRoomCardTabListener(this));
        completeButton.setOnClickListener(new RegainRoomCardCompleteClickListener(this));
    }

    /**
     * 退出操作
     */
    final void confirmExit() {
        // equals is called on the flag, so it must not be null; any value other than exactly
        // "true", such as "false" or "TRUE", opens the complete/uncomplete dialog instead.
        if (Application.currentRollList.getRegainCardComplete().equals("true")) {
            this.finish();
        } else {
            DialogUtils.showTwoChoiceDialog(RegainRoomCardActivity.this, getString(R.string.prompt),
                    getString(R.string.warning_sure_regaincard_complete), getString(R.string.complete), new RegainRoomCardCompleteDialogListener(this),
                    getString(R.string.uncomplete), new RegainRoomCardExitDialogListener(this));
        }
    }

    /**
     * 重写Back事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; auto-repeat events from a held key are ignored.
        // The method returns false in every case and never calls super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            this.confirmExit();
        }
        return false;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        LoadingDialogUtil.show(this, getString(R.string.process_loading_list_wait));
        Thread thread = new Thread(new RegainRoomCardDataLoader(this));
        thread.start();
    }

    /**
     * 更新tab栏的标题
     */
    final void updateTabTitles() {
        //未回收的房卡数量
        viewPager.showTabWithBadge(0, getString(R.string.activity_regain_roomcard_tab_unregained),
                unregainedCards.size() + "");
        //已回收的房卡数量
        viewPager.showTabWithBadge(1, getString(R.string.activity_regain_roomcard_tab_regained),
                regainedCards.size() + "");
    }

    /**
     * 刷新界面
     */
    final void refreshViews() {
        LoadingDialogUtil.dismiss();
        // With no cards loaded, the tab badges and both pages keep whatever they showed before.
        if (!roomCards.isEmpty()) {
            updateTabTitles();
            unregainedView.setData(unregainedCards, getString(R.string.activity_regain_roomcard_unregained),
                    itemListener);
            regainedView.setData(regainedCards, getString(R.string.activity_regain_roomcard_regained),
                    itemListener);
        }
    }

    final void splitRoomCards() {
        // Clearing both lists first means a repeat call after roomCards changes does not duplicate
        // entries.
        regainedCards.clear();
        unregainedCards.clear();
        ItemSetBean item;
        for (Iterator it = roomCards.iterator(); it.hasNext(); ) {
            item = (ItemSetBean) it.next();
            //判断此房卡的状态，如已回收加入到回收数据队列、未回收加入未回收数据队列
            if (item.getRegainCardStatus().equals("0")) {//未收回
                unregainedCards.add(item);
            } else {
                regainedCards.add(item);
            }
        }
        sortCardLists(unregainedCards, regainedCards);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches it, and initTabs
        // needs the viewPager that initViews finds.
        setContentView(R.layout.activity_regainroomcard);

        //初始化界面
        initViews();
        //初始化tab
        initTabs();
        //加载数据
        loadData();
    }
}
