/*
 * Hosts the app's four main pages (journey, trip, order menu and tools) in a view pager with a
 * radio-button tab bar, and pops up a dialog listing unread emergency notifications. onCreate
 * shows a loading dialog, builds the pages and tabs (which dismisses that dialog), then may show
 * an update prompt once per process. Each onResume starts a background load. checkNotifications
 * opens or refills the emergency dialog only when at least one entry in the given list is unread.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.BannerPagerAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.service2.MessageService;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.JourneyView;
import com.quavalia.etoou.view.NotificationView;
import com.quavalia.etoou.view.OrderMenuView;
import com.quavalia.etoou.view.ToolPageView;
import com.quavalia.etoou.view.TripPageView;
import com.quavalia.etoou.widgets.EmergencyDialog;

import java.util.ArrayList;

/**
 *@ClassName:HomeActivity.java
 *@Description:主界面
 */
public class HomeActivity extends Activity {
	private JourneyView journeyPage;

	private TripPageView tripPage;

	private OrderMenuView orderPage;

	private ToolPageView toolPage;

	RadioGroup tabGroup;

	private RadioButton journeyTab;

	private RadioButton tripTab;

	private RadioButton orderTab;

	private RadioButton toolTab;

	private ArrayList pages;

	private BannerPagerAdapter pagerAdapter;

	ViewPager viewPager;

	MessageService messageService;

	EmergencyDialog emergencyDialog;

	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled on
	 * that thread.
	 */
	Handler handler = new HomeHandler(this);

	private void initViews() {
		messageService = new MessageService();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabGroup = (RadioGroup) findViewById(R.id.group_tab);
		// The journey tab is checked before the pages exist, matching the pager's default first
		// page.
		tabGroup.check(R.id.radio_journey);
		journeyTab = (RadioButton) findViewById(R.id.radio_journey);
		tripTab = (RadioButton) findViewById(R.id.radio_trip);
		orderTab = (RadioButton) findViewById(R.id.radio_order);
		toolTab = (RadioButton) findViewById(R.id.radio_tool);
		initPages();
		bindTabListeners();
	}

	final void checkNotifications(ArrayList bubbles) {
		// Stops at the first unread entry. The dialog receives the whole list and filters out read
		// entries itself.
		for (int i = 0; i < bubbles.size(); i++) {
			NotificationBean bubble = (NotificationBean) bubbles.get(i);
			if (!bubble.isRead()) {
				showEmergencyDialog(bubbles);
				break;
			}
		}
	}

	private void initPages() {
		pages = new ArrayList();

		journeyPage = new JourneyView(this);
		tripPage = new TripPageView(this);
		orderPage = new OrderMenuView(this);
		toolPage = new ToolPageView(this);

		// Adapter positions follow this order: 0 journey, 1 trip, 2 order menu, 3 tools.
		pages.add(journeyPage);
		pages.add(tripPage);
		pages.add(orderPage);
		pages.add(toolPage);

		pagerAdapter = new BannerPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
	}

	private void showEmergencyDialog(ArrayList latestNotifications) {
		if (latestNotifications.size() > 0) {
			ArrayList notReadBubbles = new ArrayList();
			// A dialog already showing is reused; its list is refilled, and the read button gets
			// the refilled list.
			if ((emergencyDialog == null) || (!emergencyDialog.isShowing())) {
				// A new dialog is built only when none exists or the previous one is no longer
				// showing.
				emergencyDialog = new EmergencyDialog(this);
				emergencyDialog.setCanceledOnTouchOutside(false);
				emergencyDialog.setTitle(R.string.notificaiton_emergency);
				emergencyDialog.setCustomView(R.layout.dialog_notification);

				// fillNotifications reads the dialog field, so it must run after the dialog has
				// been assigned.
				notReadBubbles.addAll(fillNotifications(latestNotifications));
				emergencyDialog.findViewById(R.id.btn_read).setOnClickListener(new HomeMarkReadClickListener(this, notReadBubbles));
				emergencyDialog.show();
			} else {
				notReadBubbles.addAll(fillNotifications(latestNotifications));
				emergencyDialog.findViewById(R.id.btn_read).setOnClickListener(new HomeMarkReadClickListener(this, notReadBubbles));
			}
		}
	}

	private ArrayList fillNotifications(ArrayList bubbles) {
		// Old rows are removed first, so a refill replaces the shown entries instead of adding to
		// them.
		LinearLayout list = (LinearLayout) emergencyDialog.findViewById(R.id.linear_notification);
		list.removeAllViews();
		ArrayList unread = new ArrayList();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// 3 dp between rows, converted to pixels for this screen's density.
		params.bottomMargin = DensityUtil.dip2px(this, 3.0F);
		for (int i = 0; i < bubbles.size(); i++) {
			NotificationBean notification = (NotificationBean) bubbles.get(i);
			if (!notification.isRead()) {
				unread.add(notification);
				NotificationView view = new NotificationView(this);
				view.setValues(notification.getTitle(), notification.getContent(), notification.getCreateTime());
				view.setOnClickListener(new NotificationOpenClickListener(this, notification));

				list.addView(view, params);
			}

		}

		// Only the unread entries are returned, in list order; the caller hands them to the read
		// button's listener.
		return unread;
	}

	private void showStartupNotice() {
		if ((Application.currentItemDetail != null) && (!Application.updateDialogShown)) {
			// A server version different from the app's version name triggers the update dialog, which
			// is shown at most once per process.
			boolean isNewVersion = !Application.currentItemDetail.getVersion().equals(Application.versionName);
			if (isNewVersion) {
				DialogUtils.showUpdateDialog(this, Application.currentItemDetail);
			}
			// Set even when the versions match, so later home screens in the same process skip the
			// check.
			Application.updateDialogShown = true;
		}
	}

	private void bindTabListeners() {
		HomeTabClickListener listener = new HomeTabClickListener(this);
		journeyTab.setOnClickListener(listener);
		tripTab.setOnClickListener(listener);
		orderTab.setOnClickListener(listener);
		toolTab.setOnClickListener(listener);
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));

		// Closes the loading dialog opened in onCreate once the pages and tabs are wired.
		LoadingDialogUtil.dismiss();
	}

	private void loadData() {
		new Thread(new HomeLoadTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
		initViews();
		showStartupNotice();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			DialogUtils.showExitConfirmDialog(this);
		}
		return false;
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so the load repeats whenever the screen returns to the foreground.
		loadData();
		super.onResume();
	}

	@Override
	protected void onStart() {
		// The route number is pushed to the trip page on each start, but only after a roll list
		// has been selected.
		if (Application.currentRollList != null) {
			tripPage.setRouteNum(Application.currentRollList.getRouteNum());
		}
		super.onStart();
	}
}
