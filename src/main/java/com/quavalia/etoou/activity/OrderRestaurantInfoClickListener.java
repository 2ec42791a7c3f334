package com.quavalia.etoou.activity;

import android.view.View;

class OrderRestaurantInfoClickListener implements View.OnClickListener {
	final OrderRestaurantInfoActivity activity;
	
	OrderRestaurantInfoClickListener(OrderRestaurantInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Sends the cancel request for the order shown on this screen.
		activity.submitCancel();
	}

}
