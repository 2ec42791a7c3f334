/*
 * Builds the report-account screen's tab labels and five page views, sends message 200 so the
 * handler runs initPages, and then calls categorizeAccounts. The labels list and the views list
 * use the same order, basic, scenic, lodging, dinner and other, so each tab index matches its page
 * index.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.view.FoundationView;
import com.quavalia.etoou.view.HotelReportView;
import com.quavalia.etoou.view.OtherAccountView;
import com.quavalia.etoou.view.ReportAccountListView;
import com.quavalia.etoou.view.RestaurantTabView;

import java.util.ArrayList;

class ReportAccountInitTask implements Runnable {
	final ReportAccountActivity activity;
	
	ReportAccountInitTask(ReportAccountActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// tabButtons is replaced rather than appended to, so running this task again resets the
		// labels instead of duplicating them.
		activity.tabButtons = new ArrayList<String>();
		activity.tabButtons.add(
				activity.getString(R.string.activity_report_account_tab_basic));
		activity.tabButtons.add(
				activity.getString(R.string.activity_report_account_tab_scenic));
		activity.tabButtons.add(
				activity.getString(R.string.activity_report_account_tab_live));
		activity.tabButtons.add(
				activity.getString(R.string.activity_report_account_tab_dinner));
		activity.tabButtons.add(
				activity.getString(R.string.activity_report_account_tab_other));
		
		// Pages are added by viewPager index: 0 foundation, 1 scenic, 2 lodging, 3 restaurant, 4
		// other. The add button switch relies on this order.
		activity.views = new ArrayList<View>();
		// The pages are constructed in a different order from the one they are added in; only the
		// add order below decides their indexes.
		activity.foundationPage = new FoundationView(activity);
		activity.restaurantPage = new RestaurantTabView(activity);
		activity.lodgingPage = new HotelReportView(activity);
		activity.otherPage = new OtherAccountView(activity);
		activity.scenicPage = new ReportAccountListView(activity);
		activity.views.add(activity.foundationPage);
		activity.views.add(activity.scenicPage);
		activity.views.add(activity.lodgingPage);
		activity.views.add(activity.restaurantPage);
		activity.views.add(activity.otherPage);
		
		// Message 200 is sent before categorizeAccounts runs, so initPages is queued without
		// waiting for categorization.
		MessageSender.send(
				activity.handler, 
				200);
		
		activity.categorizeAccounts();
	}
}
