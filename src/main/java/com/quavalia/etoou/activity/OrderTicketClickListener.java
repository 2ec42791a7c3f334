package com.quavalia.etoou.activity;

import android.view.View;

class OrderTicketClickListener implements View.OnClickListener {
	final OrderTicketActivity activity;
	
	OrderTicketClickListener(OrderTicketActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Reloads the ticket type list on each click.
		activity.loadData();
	}
}
