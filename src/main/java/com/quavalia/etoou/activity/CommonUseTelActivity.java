/*
 * Shows a paged list of frequently used phone numbers. initViews starts at page 1 with an empty
 * telItems list bound to TelAdapter, then calls loadNextPage. loadNextPage sets loading, shows a
 * dialog and runs CommonUseTelLoadTask on a new thread. handleTelListResult clears loading,
 * appends any returned items and advances pageIndex. Item clicks and scrolling go to their own
 * listeners, and dial opens the dialer with a chosen number.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.TelAdapter;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomDialog;

import java.util.ArrayList;

public class CommonUseTelActivity extends ExitAnimActivity {

	private TitleBarView titleBar;
	
	private ListView telList;
	
	private BaseAdapter adapter;
	
	ArrayList telItems;
	
	int pageIndex;
	boolean loading;
	
	TicketService ticketService;
	
	Handler handler = new CommonUseTelHandler(this);
	
	private void initViews() {
		
		ticketService = new TicketService();
		pageIndex = 1;
		loading = false;
		telItems = new ArrayList();
		
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.common_use_tel_title));
		
		telList = (ListView)findViewById(R.id.list_tel);
		adapter = new TelAdapter(telItems);
		telList.setAdapter(adapter);
		
		bindListeners();
		
		loadNextPage();
	}
	
	
	void handleTelListResult(RequestResultBean result) {
		
		loading = false;
		
		LoadingDialogUtil.dismiss();
		
		if("100".equals(result.getStatus())) {
			
			ArrayList items = (ArrayList)result.getObject();
			
			// pageIndex advances only when a page returns items. An empty first page shows
			// nothing, while an empty later page (say with pageIndex at 3) shows the no-more toast
			// and leaves pageIndex unchanged.
			if(items.size() > 0) {
				
				telItems.addAll(items);
				adapter.notifyDataSetChanged();
				
				pageIndex++;
			} else if(1 < pageIndex) {
				
				ToastUtil.showShort(this, getString(R.string.toast_not_any_more_error));
			}
		} else {
			
			ToastUtil.showShort(this, getString(R.string.toast_load_error));
		}
	}
	
	
	void dial(String tel) {
		
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		startActivity(intent);
	}
	
	void showOptionDialog(String[] items) {
		
		CustomDialog dialog = new CustomDialog(this);
		dialog.showArrayItems(items, new CommonUseTelDialNumberListener(this, items));
		dialog.show();
	}
	
	private void bindListeners() {
		
		titleBar.showBackButton();
		
		telList.setOnItemClickListener(new CommonUseTelItemClickListener(this));
		telList.setOnScrollListener(new CommonUseTelScrollListener(this));
	}
	
	final void loadNextPage() {
		
		// loading stays true from here until handleTelListResult resets it at its start, whatever
		// the status.
		loading = true;
		LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
		
		new Thread(new CommonUseTelLoadTask(this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_use_tel);

		initViews();
	}
}
