/*
 * Lists notifications with a checkbox per row, a select-all box and a delete button. initViews
 * creates the list and the selection map and hands both to NotificationAdapter with the select-all
 * box, so later changes show after notifyDataSetChanged. Loading runs NotificationLoadRunnable on
 * a new thread behind a progress dialog, and onNotificationsLoaded appends the results.
 * onActivityResult handles request code 1 with RESULT_OK by deleting the item at the returned
 * position.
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

/**
 * 消息通知界面
 */
public class NotificationActivity extends ExitAnimActivity {
	private TitleBarView titleBar;
	private ListView listView;
	CheckBox selectAllCheckBox;
	private Button deleteButton;

	Handler handler = new NotificationHandler(NotificationActivity.this);
	NotificationAdapter adapter;
	ArrayList<NotificationBean> notifications;
	HashMap<Integer, Boolean> selectedMap;
	MessageService notificationLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		initViews();
	}

	private void initViews() {
		notificationLoader = new MessageService();
		notifications = new ArrayList();
		selectedMap = new HashMap();
		titleBar = (TitleBarView) findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.notification_title));
		listView = (ListView) findViewById(R.id.list_notification);
		selectAllCheckBox = (CheckBox) findViewById(R.id.check_all);
		deleteButton = (Button) findViewById(R.id.btn_delete);
		adapter = new NotificationAdapter(NotificationActivity.this,
				notifications, selectedMap, selectAllCheckBox);
		listView.setAdapter(adapter);
		bindListeners();
		loadNotifications();
	}

	final void onNotificationsLoaded(ArrayList list) {
		LoadingDialogUtil.dismiss();
		if (list.size() > 0) {
			// Results are appended rather than replacing the list, so each call adds to what is
			// shown; an empty list only closes the dialog.
			notifications.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	private void bindListeners() {
		titleBar.showBackButton();
		listView.setOnItemClickListener(new NotificationItemClickListener(NotificationActivity.this));
		selectAllCheckBox.setOnTouchListener(new NotificationSelectAllTouchListener(NotificationActivity.this));
		deleteButton.setOnClickListener(new NotificationDeleteClickListener(NotificationActivity.this));
	}

	private void loadNotifications() {
		LoadingDialogUtil.show(NotificationActivity.this,
				getString(R.string.process_loading_wait));
		new Thread(new NotificationLoadRunnable(NotificationActivity.this))
				.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((1 == requestCode) && (RESULT_OK == resultCode)) {
			int position = data.getIntExtra(
					getString(R.string.intent_key_position), -1);
			// -1 is the default when the result has no position extra, and it is reported as a
			// failed delete.
			if (-1 == position) {
				ToastUtil.showShort(NotificationActivity.this,
						getString(R.string.toast_delete_fail_error));
			} else {
				// The item is read before it is removed, so the background delete gets the right
				// notification. The row and its selection entry are then removed at once, without
				// waiting for that thread.
				NotificationBean notification = notifications
						.get(position);
				new Thread(new NotificationDeleteRunnable(
						NotificationActivity.this, notification)).start();
				notifications.remove(position);
				adapter.removeSelection(position);
				adapter.notifyDataSetChanged();
				ToastUtil.showShort(NotificationActivity.this,
						getString(R.string.toast_delete_success));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		// Refreshes the rows each time the screen becomes visible, for example after returning
		// from another screen.
		adapter.notifyDataSetChanged();
		super.onStart();
	}

}
