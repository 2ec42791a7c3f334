/*
 * Notification list with multi-select delete. items, selectedMap and the checkAll box are handed
 * to the adapter at creation, so the adapter and the listeners share the same list and selection
 * map. Items are loaded on a background thread behind a loading dialog and appended by addItems. A
 * single item is removed when a RESULT_OK for request code 1 comes back with its position: the
 * database delete runs on a new thread while the list is updated at once.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.NotificationAdapter;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.service2.MessageService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提醒列表
 */
public class TripNotificationActivity extends ExitAnimActivity {

    private TitleBarView titleBar;

    private ListView listView;

    CheckBox checkAll; // 是否选中全部的标记
    private Button deleteButton; // 删除按钮

    NotificationAdapter adapter; // 提醒列表适配器
    ArrayList items; // 提醒数据集

    HashMap selectedMap; // 存储选中标记

    MessageService dataManager; // 数据操作类

    Handler handler = new TripNotificationHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化系统设置
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_notification);
        // 初始化view
        this.initViews();
    }

    /**
     * 初始化view视图
     */
    private void initViews() {
        // 初始化数据操作类
        dataManager = new MessageService();
        // 选中标记
        selectedMap = new HashMap();
        // 数据源
        items = new ArrayList();

        // 获取view
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.activity_tripnotification_title));

        listView = (ListView) findViewById(R.id.activity_tripnotification_listview);
        // 全选、删除按钮
        checkAll = (CheckBox) findViewById(R.id.check_all);
        deleteButton = (Button) findViewById(R.id.btn_delete);

        // 绑定数据源
        adapter = new NotificationAdapter(this, items, selectedMap, checkAll);
        listView.setAdapter(adapter);
        // 绑定监听事件
        this.bindListeners();
        // 加载数据
        this.loadItems();
    }

    /**
     * 改变数据源
     */
    final void addItems(ArrayList messageList) {
        // Appends rather than replaces; an empty result only closes the loading dialog and leaves
        // the list as it is.
        LoadingDialogUtil.dismiss();
        if (messageList.size() > 0) {
            items.addAll(messageList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // 绑定back按钮事件
        titleBar.showBackButton();
        // 每一个提醒的点击事件
        listView.setOnItemClickListener(new TripNotificationItemClickListener(this));
        // 全选事件
        checkAll.setOnTouchListener(new TripNotificationSelectAllTouchListener(this));
        // 删除所有选中的提醒
        deleteButton.setOnClickListener(new TripNotificationDeleteClickListener(this));
    }

    private void loadItems() {
        LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
        new Thread(new TripNotificationLoadTask(this)).start();
    }

    /**
     * 处理彻底删除成功后的返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both RESULT_OK and request code 1 are required; any other result goes straight to super.
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            // 删除成功
            int position = data.getIntExtra(getString(R.string.intent_key_position), -1);
            // -1 is the default when the position extra is absent, so a missing extra shows the
            // failure toast instead of indexing the list.
            if (-1 == position) {
                ToastUtil.showShort(this, getString(R.string.toast_delete_fail_error));
            } else {
                // 操作数据库，删除元素
                final NotificationBean notification = (NotificationBean) items.get(position);
                // The notification is taken from items before items.remove, so the delete task
                // gets the removed entry and not its neighbour.
                new Thread(new TripNotificationDeleteTask(this, notification)).start();

                // 更新数据源
                items.remove(position);
                // The adapter's removeSelection gets the same position before notifyDataSetChanged
                // redraws the list.
                adapter.removeSelection(position);
                // 重新绑定数据源
                adapter.notifyDataSetChanged();
                ToastUtil.showShort(this, getString(R.string.toast_delete_success));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * adapter is set here because onCreate, which builds it, runs before onStart; notifying each
     * time the screen starts redraws from the current items.
     */
    @Override
    protected void onStart() {
        // 重新绑定
        adapter.notifyDataSetChanged();
        super.onStart();
    }
}
