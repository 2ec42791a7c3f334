/*
 * Shows two order search pages, tickets and restaurants, in a custom view pager with matching tab
 * labels. initViews builds the tab titles and two OrderSearchView instances, typed 1 and 2, hands
 * both lists to the pager, and selects the first page and tab. When a detail screen ends with a
 * cancel result, onActivityResult clears the matching view's orders, resets its page to 1 and
 * reloads.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quavalia.etoou.R;
import com.quavalia.etoou.view.OrderSearchView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;

public class OrderSearchActivity extends ExitAnimActivity {
	
	private CustomViewPager viewPager;
	private TitleBarView titleBar;
	private OrderSearchView ticketView;
	private OrderSearchView restaurantView;
	/**
	 * Index 0 is tickets and index 1 is restaurants; views must use the same order so each tab
	 * matches its page.
	 */
	private ArrayList tabs;			//Tab文字列表
	private ArrayList views;		//子View列表
	
	private void initViews(){
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.order_search_title));
		viewPager = (CustomViewPager)findViewById(R.id.view_custom_viewpager);
		tabs = new ArrayList();
		tabs.add(getString(R.string.order_search_ticket));
		tabs.add(getString(R.string.order_search_restaurant));
		views = new ArrayList();
		ticketView = new OrderSearchView(OrderSearchActivity.this);
		// Type 1 is the ticket view, the one reloaded with loadTicketOrders.
		ticketView.initWithType(1);
		restaurantView = new OrderSearchView(OrderSearchActivity.this);
		restaurantView.initWithType(2);
		views.add(ticketView);
		views.add(restaurantView);
		viewPager.setTabButtons(tabs);
		viewPager.setViews(views);
		// The page and the tab are both set to 0 so they start in step.
		viewPager.setCurrentItem(0);
		viewPager.setCurrentTab(0);
		/* 设置事件监听器 */
		setListeners();
	}

	private void setListeners(){
		/* 设置标题栏 */
		titleBar.showBackButton(); 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(1 == requestCode){
			// Result code 1 is what OrderTicketInfoActivity sets after a successful cancel.
			if(1 == resultCode){
				// The list is cleared and the page reset to 1 before reloading, so the reload
				// starts from the first page and does not append to old rows.
				ticketView.orders.clear();
				ticketView.page = 1;
				ticketView.loadTicketOrders();
			}
		}
		else if(2 == requestCode){
			// Result code 2 is what OrderRestaurantInfoActivity sets after a successful cancel.
			if(2 == resultCode){
				restaurantView.orders.clear();
				restaurantView.page = 1;
				restaurantView.loadRestaurantOrders();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_search);
		initViews();
	}
	
}
