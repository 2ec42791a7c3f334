/*
 * Shows a list of members inflated from view_arrival and reports row taps through a handler that
 * is supplied later. setMemberList swaps in a new list and adapter. ArrivalItemClickListener reads
 * items and handler from this view when a row is tapped, which is why both fields are
 * package-visible.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.SpeedCallAdapter;

import java.util.ArrayList;

public class ArrivalView extends RelativeLayout {

	private ListView listView;

	private SpeedCallAdapter adapter;
	ArrayList items;
	
	Handler handler;
	
	public ArrivalView(Context context) {
		super(context);
		
		initView(context);
	}

	private void initView(Context context) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.view_arrival, null);
		addView(contentView);
		
		// Starts as an empty list so a tap before setMemberList still finds a list.
		items = new ArrayList();
		
		listView = (ListView) findViewById(R.id.list_arrival);

		bindListeners();
	}
	
	 /**
	   * 添加监听器
	   */
	private void bindListeners() {
	    listView.setOnItemClickListener(new ArrivalItemClickListener(this));
	}

	/**
	 * Needs setMemberList to have run first, since the adapter is only created there.
	 */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	/**
	 * The list reference the click listener indexes is replaced, and a new adapter is built around
	 * it.
	 */
	public void setMemberList(ArrayList members) {
		items = members;
		
		adapter = new SpeedCallAdapter(items, false);
		listView.setAdapter(adapter);
	}
}
