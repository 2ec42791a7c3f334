/*
 * Shows the tour's journey entries in a list. initViews builds the list over an empty array and
 * immediately starts a background load under a loading dialog; onLoadResult appends the returned
 * entries and redraws the list. The loading flag is true only between the start of that load and
 * its result, and it is package-visible alongside the list and the handler.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.JourneyAdapter;
import com.quavalia.etoou.model.JourneyBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

/**
 *@ClassName:JourneyActivity.java
 *@Description:行程信息界面
 */
public class JourneyActivity extends ExitAnimActivity {
	private TitleBarView titleBar;

	private Button refreshButton;

	private ListView listView;

	private JourneyAdapter adapter;

	ArrayList<JourneyBean> journeys;

	boolean loading;

	Handler handler = new JourneyHandler(this);

	final void initViews() {
		journeys = new ArrayList();
		loading = false;

		titleBar = (TitleBarView) findViewById(R.id.view_title);
		titleBar.showBackButton();
		titleBar.setTitle(getString(R.string.activity_journey_title));

		refreshButton = (Button) findViewById(R.id.btn_refresh);
		listView = (ListView) findViewById(R.id.list_journey);
		// The adapter holds this same list, so new entries must be added to it in place. Assigning
		// a new list to journeys would leave the adapter showing the old one.
		adapter = new JourneyAdapter(journeys);
		listView.setAdapter(adapter);
		bindListeners();
		loading = true;
		LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
		new Thread(new JourneyLoadTask(this)).start();
	}

	final void onLoadResult(RequestResultBean result) {
		loading = false;
		LoadingDialogUtil.dismiss();
		if ("100".equals(result.getStatus())) {
			// Results are appended, not substituted, so entries already shown stay ahead of the
			// new ones.
			journeys.addAll((ArrayList) result.getObject());
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.showShort(this, result.getInfo());
		}
	}

	private void bindListeners() {
		refreshButton.setOnClickListener(new JourneyRefreshClickListener(this));
		listView.setOnItemClickListener(new JourneyItemClickListener(this));
		listView.setOnScrollListener(new JourneyScrollListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_journey);
		initViews();
	}
}
