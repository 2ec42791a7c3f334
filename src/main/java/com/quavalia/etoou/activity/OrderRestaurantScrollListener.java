package com.quavalia.etoou.activity;

import android.widget.AbsListView;

class OrderRestaurantScrollListener implements AbsListView.OnScrollListener {
	final OrderRestaurantActivity activity;
	
	OrderRestaurantScrollListener(OrderRestaurantActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads the next page only once scrolling stops at the last row, no load is running, and a
		// city is set.
		if ((view.getLastVisiblePosition() + 1 == view.getCount())
				&&!activity.loading
				&&scrollState == SCROLL_STATE_IDLE
				&&activity.cityId!=null) {
			activity.loadData();
		}
	}
}
