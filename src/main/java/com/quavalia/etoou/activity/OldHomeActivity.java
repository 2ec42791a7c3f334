/*
 * Builds a home screen grid of twelve fixed icon and label entries, then may offer an update
 * dialog based on values held in the shared Application class. onCreate inflates the layout,
 * initViews sets up the title bar and the grid, attaches the item click listener, and calls
 * loadItems to fill the list and bind the adapter. checkLogin runs only after the views exist. A
 * back press opens an exit confirmation dialog.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.HomeGridAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.HomeItemBean;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

public class OldHomeActivity extends Activity {
	
	private GridView gridView;
	private HomeGridAdapter adapter;
	private TitleBarView titleBar;
	/**
	 * Package-private, unlike the view fields. loadItems fills it with the entries in the order
	 * they are added, and the adapter is built from it.
	 */
	ArrayList<HomeItemBean> items;
	
	/**
	 * The bean holds only resource ids, a drawable for the icon and a string for the name, not
	 * loaded images or text.
	 */
	private HomeItemBean createItem(int iconId, int nameId){
		HomeItemBean item = new HomeItemBean();
		item.setIconId(iconId); 
		item.setNameId(nameId);
		return item;
	}
	
	private void initViews(){
		// findViewById only finds these views after setContentView, so initViews must run after
		// the layout is set in onCreate.
		titleBar = (TitleBarView)findViewById(R.id.view_title_bar);
		titleBar.setBackgroundResource(R.drawable.image_titlebar_bg_white);
		titleBar.setTitleColor(
			getString(R.string.activity_home_title), 
			getResources().getColor(R.color.cyan_blue)
		);
		// 表格视图
		gridView = (GridView)findViewById(R.id.activity_home_gridview);
		/* 设置事件监听 */
		setListeners();
		/* 加载表格项 */
		loadItems();
	}
	
	/**
	 * Shows the update dialog at most once per process, when the server's version differs from the
	 * app's version name and no update dialog has been shown yet. Nothing is checked when dataManager is
	 * null.
	 */
	private void checkLogin(){
		// The null check comes first so getVersion is never called without a loaded detail. For
		// example, a server version "2.1" with versionName "2.0" shows the dialog, while equal
		// strings show nothing. The updateDialogShown flag is read here but not set here.
		if(Application.currentItemDetail != null 
				&& !Application.updateDialogShown
				&& !Application.currentItemDetail.getVersion().equals(Application.versionName)){
			DialogUtils.showUpdateDialog(OldHomeActivity.this, Application.currentItemDetail);
		}
	}

	private void setListeners(){
		// The listener gets the activity itself rather than the grid or the items.
		gridView.setOnItemClickListener(new OldHomeItemClickListener(OldHomeActivity.this));
	}
	
	private void loadItems(){
		// A new list is made on each call, so calling loadItems again replaces the entries instead
		// of adding to them.
		items = new ArrayList();
		items.add(createItem(R.drawable.icon_journey, R.string.home_item_journey));
		items.add(createItem(R.drawable.image_icon_home_import, R.string.journey_item_import));
		items.add(createItem(R.drawable.icon_cloud, R.string.journey_item_cloud));
		items.add(createItem(R.drawable.image_icon_trip_callroll, R.string.home_item_calltheroll));
		items.add(createItem(R.drawable.icon_speed_call_the_roll, R.string.home_item_speed_calltheroll));
		items.add(createItem(R.drawable.icon_counter, R.string.tool_item_counter));
		items.add(createItem(R.drawable.image_icon_trip_allotroom, R.string.home_item_allotroom));
		items.add(createItem(R.drawable.image_icon_trip_allotcard, R.string.home_item_allotroomcard));
		items.add(createItem(R.drawable.image_icon_trip_regaincard, R.string.home_item_regainroomcard));
		items.add(createItem(R.drawable.image_icon_home_gathering, R.string.home_item_gathering));
		items.add(createItem(R.drawable.image_icon_home_msm, R.string.tool_item_msm));
		items.add(createItem(R.drawable.image_icon_home_setting, R.string.home_item_setting));
		
		// The adapter is created only after all twelve entries are added.
		adapter = new HomeGridAdapter(OldHomeActivity.this, items);
		gridView.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_home);
		initViews();
		// Runs after initViews, so the grid is already built before any update dialog appears.
		checkLogin();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 matches only the first event of a press, so holding the key does not
		// open more dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK    //确定按下退出键
			&& event.getRepeatCount() == 0) {
			DialogUtils.showExitConfirmDialog(OldHomeActivity.this);
		}
		// The superclass handler is never called, and false is returned for every key, back
		// included.
		return false;
	}
	
}
