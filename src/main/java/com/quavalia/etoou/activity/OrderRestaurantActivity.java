/*
 * Pages through a restaurant list for a chosen city and area. Choosing a condition calls
 * onStringPair, which stores the pair, clears the rows, resets the page and calls loadData.
 * loadData marks loading, shows a dialog, and runs OrderRestaurantLoader on a new thread.
 * handleResult appends a successful page and moves page forward. The refresh button, item clicks
 * and list scrolling each get a listener object that receives the activity.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.RestaurantAdapter;
import com.quavalia.etoou.interf.OnStringPairListener;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.OrderRestaurantView;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

/**
 * Restaurant list with paging. cityId and area come from the condition view and are read by the
 * loader.
 */
public class OrderRestaurantActivity extends ExitAnimActivity
		implements OnStringPairListener {
	
	Handler handler = new OrderRestaurantHandler(OrderRestaurantActivity.this);
	
	/**
	 * The next page to request. It starts at 1 and grows only after a successful load, so after
	 * two good pages it is 3.
	 */
	int page;
	String cityId;
	String area;
	/**
	 * Set true by loadData and false by handleResult. It is package-visible, so the listener
	 * classes can read it.
	 */
	boolean loading;
	ArrayList restaurants;
	TicketService service;
	private TitleBarView titleBar;
	private OrderRestaurantView restaurantView;
	private ListView listView;
	private Button refreshButton;
	private BaseAdapter adapter;
	
	private void initViews(){
		service = new TicketService();
		page = 1;
		loading = false;
		restaurants = new ArrayList();
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.order_restaurant_title));
		restaurantView = (OrderRestaurantView)findViewById(R.id.view_order_restaurant);
		// The activity registers itself, so a completed condition arrives at onStringPair.
		restaurantView.setOnConditionComplete(this);
		listView = (ListView)findViewById(R.id.list_attractions);
		adapter = new RestaurantAdapter(restaurants);
		listView.setAdapter(adapter);
		refreshButton = (Button)findViewById(R.id.btn_refresh);
		/* 设置事件监听 */
		setListeners();
	}
	
	/**
	 * loading and the dialog are cleared before the status check, so a failed request also ends
	 * the loading state. After a failure page is unchanged, so the next load asks for the same
	 * page again.
	 */
	final void handleResult(RequestResultBean result){
		loading = false;
		LoadingDialogUtil.dismiss();	
		// "100" is the success status. Putting the constant first sends a null status to the error
		// branch instead of throwing.
		if("100".equals(result.getStatus())){
			// The result object is cast to a list and appended, so earlier pages stay on screen.
			restaurants.addAll((ArrayList)result.getObject());
			adapter.notifyDataSetChanged();
			page ++;
		}
		else{
			ToastUtil.showShort(
				OrderRestaurantActivity.this, 
				getString(R.string.toast_load_error)
			);
		}
	}

	private void setListeners(){
		/* 标题栏 */
		titleBar.showBackButton();
		/* 刷新按钮 */
		refreshButton.setOnClickListener(new OrderRestaurantRefreshClickListener(OrderRestaurantActivity.this));
		/* 列表项触摸事件 */
		listView.setOnItemClickListener(new OrderRestaurantItemClickListener(OrderRestaurantActivity.this));
		/* 列表滚动事件 */
		listView.setOnScrollListener(new OrderRestaurantScrollListener(OrderRestaurantActivity.this));
	}
	
	final void loadData(){
		// The flag is set before the thread starts, so it is already true while the request is
		// running.
		loading = true;
		LoadingDialogUtil.show(
			OrderRestaurantActivity.this, 
			getString(R.string.process_loading_wait)
		);
		new Thread(new OrderRestaurantLoader(OrderRestaurantActivity.this)).start();
	}
	
	/**
	 * A new city or area discards the old rows and restarts from page 1 before loading.
	 */
	@Override
	public void onStringPair(String cityId, String area) {
		this.cityId = cityId;
		this.area = area;
		restaurants.clear();
		adapter.notifyDataSetChanged();
		page = 1;
		loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_restaurant);
		initViews();
	}

}
