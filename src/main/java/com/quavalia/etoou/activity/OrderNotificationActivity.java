/*
 * Lists order notifications with checkboxes on each row and a select-all box, loads them on a
 * background thread, and deletes single entries that a detail screen reports back. initViews
 * creates the service, the empty list and the selection map, and binds them with the select-all
 * box to one adapter. It then wires the listeners and calls loadData, which shows a loading dialog
 * and starts OrderNotificationLoader. addNotifications appends results. onActivityResult removes a
 * deleted entry from the screen and starts a background delete for it.
 */
package com.quavalia.etoou.activity;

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

public class OrderNotificationActivity extends ExitAnimActivity {
	
	/**
	 * A field initializer, so the handler exists before onCreate and before any worker thread is
	 * started.
	 */
	Handler handler = new OrderNotificationHandler(OrderNotificationActivity.this);

	ArrayList<NotificationBean> notifications;
	/**
	 * The same map and the select-all box are given to the adapter, so selection state is kept in
	 * one place.
	 */
	HashMap<Integer, Boolean> selected;
	private TitleBarView titleBar;
	private ListView listView;
	NotificationAdapter adapter;
	MessageService service;
	CheckBox checkAll;
	private Button deleteButton;
	
	private void initViews(){
		service = new MessageService();
		notifications = new ArrayList();
		selected = new HashMap();
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.order_notification_title));
		listView = (ListView)findViewById(R.id.list_notification);
		checkAll = (CheckBox)findViewById(R.id.check_all);
		deleteButton = (Button)findViewById(R.id.btn_delete);
		adapter = new NotificationAdapter(OrderNotificationActivity.this, notifications, selected, checkAll);
		listView.setAdapter(adapter);
		/* 设置事件监听 */
		setListeners();
		/* 加载数据 */
		loadData();
	}
	
	/**
	 * The loading dialog is dismissed even when the batch is empty; an empty batch leaves the list
	 * and adapter unchanged. It touches the adapter and the dialog, so it must run on the main
	 * thread.
	 */
	final void addNotifications(ArrayList notifications){
		LoadingDialogUtil.dismiss();
		if(notifications.size()>0){
			this.notifications.addAll(notifications);		
			adapter.notifyDataSetChanged();
		}
	}
	
	private void setListeners(){
		/* 标题栏 */
		titleBar.showBackButton();
		/* 列表项点击 */
		listView.setOnItemClickListener(new OrderNotificationItemClickListener(OrderNotificationActivity.this));
		/* 全选复选框触屏事件 */
		checkAll.setOnTouchListener(new OrderNotificationSelectAllTouchListener(OrderNotificationActivity.this));
		/* 删除按钮点击事件 */
		deleteButton.setOnClickListener(new OrderNotificationDeleteClickListener(OrderNotificationActivity.this));
	}
	
	private void loadData(){
		LoadingDialogUtil.show(
			OrderNotificationActivity.this, 
			getString(R.string.process_loading_wait)
		);
		// The loader runs off the main thread while the dialog stays up; addNotifications is where
		// the dialog is dismissed.
		new Thread(new OrderNotificationLoader(OrderNotificationActivity.this)).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK is acted on; every other combination goes straight to
		// the superclass call.
		if(1 == requestCode){
			if(RESULT_OK == resultCode){
				// -1 is the default when the extra is missing, and it leads to the failure toast
				// with nothing removed.
				int position = data.getIntExtra(getString(R.string.intent_key_position), -1);
				if(-1 == position){
					ToastUtil.showShort(OrderNotificationActivity.this, getString(R.string.toast_delete_fail_error));
				}
				else{
					// The bean is taken before removal so the background delete still has it after
					// the list entry is gone.
					NotificationBean notification = notifications.get(position);
					/* 删除缓存中信息 */
					new Thread(
						new OrderNotificationDeleteRunnable(OrderNotificationActivity.this, notification)
					).start();
					/* 删除界面中信息 */
					notifications.remove(position);
					// The selection is removed together with the row, and the adapter is notified
					// only after both changes.
					adapter.removeSelection(position);
					adapter.notifyDataSetChanged();
					// The success toast appears as soon as the screen is updated, without waiting
					// for the background delete to finish.
					ToastUtil.showShort(OrderNotificationActivity.this, getString(R.string.toast_delete_success));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_notification);
		initViews();
	}
	
	@Override
	protected void onStart() {
		// The adapter is refreshed on every start, for example when this screen comes back to the
		// front, before the superclass call.
		adapter.notifyDataSetChanged();
		super.onStart();
	}
	
}
