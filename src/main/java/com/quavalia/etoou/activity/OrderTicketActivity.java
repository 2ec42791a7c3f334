/*
 * Lists ticket types and reloads them on demand. initViews binds the list to a TypeAdapter,
 * registers the activity with the province and city picker, wires the item click and refresh
 * listeners, and calls loadData. loadData clears tickets, shows a loading dialog, and runs
 * OrderTicketLoader on a new thread. handleResult appends the loaded items when the status is
 * "100", otherwise shows the text Application.errorMessages holds for that status, and refreshes
 * the adapter in both cases.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.TypeAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnResultListener;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.ProvinceCityView;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

public class OrderTicketActivity extends ExitAnimActivity
		implements OnResultListener {

	Handler handler = new OrderTicketHandler(OrderTicketActivity.this);
	
	/**
	 * Set only by onResultDetail to the chosen city id. It is null for the first load started from
	 * initViews.
	 */
	String city;
	ArrayList tickets;
	TicketService service;
	private TitleBarView titleBar;
	private ProvinceCityView provinceCityView;
	private ListView listView;
	private Button refreshButton;
	private BaseAdapter adapter;
	
	private void initViews(){
		service = new TicketService();
		tickets = new ArrayList();
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.order_ticket_title));
		provinceCityView = (ProvinceCityView)findViewById(R.id.view_province_city);
		provinceCityView.setOnChooseProvinceOrCity(OrderTicketActivity.this);
		listView = (ListView)findViewById(R.id.list_type);
		adapter = new TypeAdapter(OrderTicketActivity.this, tickets);
		listView.setAdapter(adapter);
		refreshButton = (Button)findViewById(R.id.btn_refresh);
		/* 设置事件监听 */
		setListeners();
		/* 加载数据 */
		loadData();
	}
	
	/**
	 * The adapter is notified in both branches because loadData already cleared the list. After a
	 * failure the list is empty, and a status "100" result with five items shows five rows.
	 */
	final void handleResult(RequestResultBean result){
		LoadingDialogUtil.dismiss();	
		if("100".equals(result.getStatus())){
			tickets.addAll((ArrayList)result.getObject());
		}
		else{
			// The toast text is looked up by the status string, not taken from the result.
			ToastUtil.showShort(
				OrderTicketActivity.this, 
				Application.errorMessages.get(result.getStatus())
			);
		}
		adapter.notifyDataSetChanged();
	}

	private void setListeners(){
		/* 标题栏 */
		titleBar.showBackButton();
		/* 列表项点击事件 */
		listView.setOnItemClickListener(new OrderTicketItemClickListener(OrderTicketActivity.this));
		/* 刷新按钮 */
		refreshButton.setOnClickListener(new OrderTicketRefreshClickListener(OrderTicketActivity.this));
	}
	
	final void loadData(){
		LoadingDialogUtil.show(
			OrderTicketActivity.this, 
			getString(R.string.process_loading_wait)
		);
		// The rows are cleared before the thread starts, but the adapter is notified only in
		// handleResult.
		tickets.clear();
		new Thread(new OrderTicketLoader(OrderTicketActivity.this)).start();
	}
	
	/**
	 * Province-only choices are ignored; only a full city choice changes state.
	 */
	@Override
	public void onResult(String provinceId, String provinceName) {
		
	}

	@Override
	public void onResultDetail(String provinceId, String provinceName, String cityId, String cityName) {
		// Only the city id is stored, and nothing is reloaded here; the next loadData uses it.
		this.city = cityId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_ticket);
		initViews();
	}
	
}
