/*
 * Quick roll-call screen that sorts members into three swipeable pages: not operated, arrived and
 * not arrived. Members are read from DatabaseOps into allMembers during onCreate, then
 * SpeedCallLoadTask runs on a background thread behind a loading dialog, and onMembersLoaded hands
 * the three lists to their views and sets the tab badges. classifyMembers fills the three lists
 * from allMembers by roll-call status. handleCallResult writes a member's new status to the
 * database, moves it between lists, resorts and refreshes the affected views. Leaving goes through
 * confirmExit, and sendRollCallStatus uploads an operation log.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.util.SortComparator;
import com.quavalia.etoou.view.ArrivalView;
import com.quavalia.etoou.view.NonArrivalView;
import com.quavalia.etoou.view.NotOperationView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 速点
 */
public class SpeedCallActivity extends ExitAnimActivity {

    private TitleBarView titleBar;
    private NotOperationView notOperatedView; // 未操作分组视图
    private ArrivalView arrivedView; // 已到达分组视图
    private NonArrivalView nonArrivedView; // 未到达分组视图
    ArrayList allMembers; // 所有成员集合
    private ArrayList notOperatedMembers; // 未操作成员集合
    private ArrayList arrivedMembers; // 已到达成员集合
    private ArrayList nonArrivedMembers; // 未到达成员集合
    private CustomViewPager viewPager; // 滑动视图

    private ArrayList tabTitles; // 滑动标题集合
    private ArrayList pageViews; // 视图集合

    /**
     * The same handler instance is given to all three page views in initPages.
     */
    Handler handler = new SpeedCallHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_call);
        // 初始化数据
        this.initData();
        // 初始化数据源
        this.loadMembers();
    }

    /**
     * 视图初始化
     */
    private void initData() {
        // 初始化数据源
        allMembers = new ArrayList();
        notOperatedMembers = new ArrayList();
        arrivedMembers = new ArrayList();
        nonArrivedMembers = new ArrayList();

        // Filled on the UI thread before the views exist; onMembersLoaded later checks it for
        // emptiness.
        allMembers.addAll(DatabaseOps.getMembers());

        // 获取组件
        titleBar = (TitleBarView) findViewById(R.id.title_view);
        titleBar.setTitle(getString(R.string.home_item_speed_calltheroll));
        viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);
        // 初始化页面
        this.initPages();
        // 绑定监听事件
        this.bindListeners();
    }

    /**
     * 处理到达和未到达的成员数据
     */
    final void handleCallResult(MemberBean bean, int targetGroup, int index) {
        // targetGroup 33 marks arrival with status "1" and 34 marks non-arrival with status "2",
        // each written to the database before the lists change; any other value moves nothing but
        // still refreshes the tab badges.
        switch (targetGroup) {
            case 33:
                // 到达
                bean.setRollCallStatus("1");
                DatabaseOps.updateMember(bean);
                // An index of -1 or below means the member comes from the not-operated list and is
                // taken to be the first element of both allMembers and notOperatedMembers, since
                // index 0 is removed from each. Example: 5 not operated and 2 arrived become 4 and
                // 3 after one arrival.
                if (index <= -1) {
                    arrivedMembers.add(bean);
                    allMembers.remove(0);
                    // 集合排序
                    Collections.sort(arrivedMembers, new SortComparator(0));
                    // 更新数据源
                    notOperatedMembers.remove(0);
                    // 刷新适配器
                    arrivedView.refresh();
                    notOperatedView.refresh();
                } else {
                    // 从未到达列表点击删除
                    nonArrivedMembers.remove(index);
                    // Arrived is resorted with SortComparator(0) after each insertion, so a moved
                    // member takes its sorted place rather than staying at the end.
                    arrivedMembers.add(bean);
                    Collections.sort(arrivedMembers, new SortComparator(0));
                    // 刷新适配器
                    nonArrivedView.refresh();
                    arrivedView.refresh();
                }
                break;

            case 34:
                // 未到达
                bean.setRollCallStatus("2");
                DatabaseOps.updateMember(bean);
                if (index <= -1) {
                    nonArrivedMembers.add(bean);
                    allMembers.remove(0);
                    // 集合排序
                    Collections.sort(nonArrivedMembers, new SortComparator(0));
                    // 更新数据源
                    notOperatedMembers.remove(0);
                    // 刷新适配器
                    nonArrivedView.refresh();
                    notOperatedView.refresh();
                } else {
                    // Here index is a position in the arrived list, and the member leaves it for
                    // the not-arrived list.
                    arrivedMembers.remove(index);
                    nonArrivedMembers.add(bean);
                    Collections.sort(nonArrivedMembers, new SortComparator(0));
                    // 刷新适配器
                    nonArrivedView.refresh();
                    arrivedView.refresh();
                }
                break;
        }
        // 刷新标题
        refreshTabTitles();
    }

    /**
     * 此接口发送当前界面数值
     */
    final void sendRollCallStatus(boolean exit) {
        // Saves operation log type 1 and starts the upload; exit is passed straight through to
        // startUpload.
        LogUploader uploader = new LogUploader(this);
        uploader.saveOperLog(1);
        uploader.startUpload(exit);
    }

    /**
     * 初始化页面
     */
    private void initPages() {
        // 初始化滑动标题和视图
        tabTitles = new ArrayList();
        tabTitles.add(getString(R.string.activity_speed_call_not_operation_radio));
        tabTitles.add(getString(R.string.activity_speed_call_arrival_radio));
        tabTitles.add(getString(R.string.activity_speed_call_non_arrival_radio));
        // The tab order here must match the order of pageViews below and the tab indexes 0 to 2
        // used by refreshTabTitles.
        viewPager.setTabButtons(tabTitles);

        pageViews = new ArrayList();
        // 未操作
        notOperatedView = new NotOperationView(this);
        notOperatedView.setHandler(handler);
        // 已到达
        arrivedView = new ArrivalView(this);
        arrivedView.setHandler(handler);
        // 未到达
        nonArrivedView = new NonArrivalView(this);
        nonArrivedView.setHandler(handler);

        pageViews.add(notOperatedView);
        pageViews.add(arrivedView);
        pageViews.add(nonArrivedView);
        viewPager.setViews(pageViews);
        // 默认显示第一页
        viewPager.setCurrentItem(0);
        viewPager.setCurrentTab(0);
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // 返回
        titleBar.setBackButton(new SpeedCallBackListener(this));
        // 完成
        titleBar.setRightImageButton(R.drawable.button_icon_complete,
                new SpeedCallCompleteListener(this));
    }

    /**
     * 弹出确认框
     */
    final void confirmExit() {
        // A roll list already marked complete with the string "true" closes the screen at once;
        // any other value asks whether to complete or leave it uncompleted.
        if (Application.currentRollList.getRollCallComplete().equals("true")) {
            finish();
        } else {
            DialogUtils.showTwoChoiceDialog(this,
                    getString(R.string.prompt), getString(R.string.warning_sure_rollcall_complete),
                    getString(R.string.complete), new SpeedCallConfirmListener(this),
                    getString(R.string.uncomplete), new SpeedCallExitListener(this));
        }
    }

    /**
     * 刷新标题栏
     */
    private void refreshTabTitles() {
        // Each badge is the current size of its list as text, for example "4" when four members
        // remain not operated.
        viewPager.showTabWithBadge(0, getString(R.string.activity_speed_call_not_operation_radio),
                String.valueOf(notOperatedMembers.size()));
        viewPager.showTabWithBadge(1, getString(R.string.activity_speed_call_arrival_radio),
                String.valueOf(arrivedMembers.size()));
        viewPager.showTabWithBadge(2, getString(R.string.activity_speed_call_non_arrival_radio),
                String.valueOf(nonArrivedMembers.size()));
    }

    /**
     * 初始加载数据
     */
    private void loadMembers() {
        LoadingDialogUtil.show(this, getString(R.string.process_loading_list_wait));
        new Thread(new SpeedCallLoadTask(this)).start();
    }

    final void onMembersLoaded() {
        LoadingDialogUtil.dismiss();
        // With no members at all, the views get no lists and the badges are not refreshed.
        if (!allMembers.isEmpty()) {
            notOperatedView.setMemberList(notOperatedMembers);
            nonArrivedView.setMemberList(nonArrivedMembers);
            arrivedView.setMemberList(arrivedMembers);
            // 刷新标题
            refreshTabTitles();
        }
    }

    /**
     * 分类
     */
    final void classifyMembers() {
        // The lists are cleared first so calling this again rebuilds them instead of adding
        // duplicates.
        notOperatedMembers.clear();
        arrivedMembers.clear();
        nonArrivedMembers.clear();

        // Statuses "-1", "1" and "2" go to not-operated, arrived and not-arrived; any other value is
        // left out of all three lists.
        for (Object member : allMembers) {
            MemberBean bean = (MemberBean) member;
            if (bean.getRollCallStatus().equals("-1")) {
                // 未操作
                notOperatedMembers.add(bean);
            } else if (bean.getRollCallStatus().equals("1")) {
                // 已到达
                arrivedMembers.add(bean);
            } else if (bean.getRollCallStatus().equals("2")
                    || bean.getRollCallStatus().equals("-1")) {
                // 未到达
                nonArrivedMembers.add(bean);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not auto-repeats, opens confirmExit; false is returned for
        // every key and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExit();
        }
        return false;
    }

}
