/*
 * Lists past operation logs. onCreate shows a loading dialog and starts a background load of the
 * logs. The list view, the log list, the adapter and the handler are package-visible fields, so
 * the load task, the handler and the item click listener, all created with this activity, can
 * reach them.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.HistoryAdapter;
import com.quavalia.etoou.model.LogBean;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

/**
 *@ClassName:HistoryOperateActivity.java
 *@Description:查看记录功能界面
 */
public class HistoryOperateActivity extends ExitAnimActivity {
	private TitleBarView titleBar;

	ListView listView;

	/**
	 * Starts empty before any load has completed.
	 */
	ArrayList<LogBean> logs = new ArrayList<LogBean>();

	HistoryAdapter adapter;

	Handler handler = new HistoryOperateHandler(this);

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_histroryoperate_title));
		listView = (ListView) findViewById(R.id.activity_historyoperate_listview);
		bindListeners();
	}

	private void bindListeners() {
		titleBar.showBackButton();
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
	}

	private void loadLogs() {
		// The dialog is shown before the thread starts, so it is already up when any result
		// arrives.
		LoadingDialogUtil.show(this, getString(R.string.process_loading_logs_wait));
		new Thread(new HistoryLoadTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historyoperate);
		initViews();
		loadLogs();
	}
}
