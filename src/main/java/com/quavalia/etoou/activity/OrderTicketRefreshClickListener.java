/*
 * Calls OrderTicketActivity.loadData on every click of the refresh control; this listener performs
 * no city or loading check.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class OrderTicketRefreshClickListener implements View.OnClickListener {
	final OrderTicketActivity activity;
	
	OrderTicketRefreshClickListener(OrderTicketActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
