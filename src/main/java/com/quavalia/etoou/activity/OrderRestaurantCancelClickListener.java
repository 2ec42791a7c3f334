/*
 * Forwards a click on the cancel control to OrderRestaurantInfoActivity.submitCancel; it keeps no
 * state of its own and ignores the clicked view.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class OrderRestaurantCancelClickListener implements View.OnClickListener {
	final OrderRestaurantInfoActivity activity;
	
	OrderRestaurantCancelClickListener(OrderRestaurantInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitCancel();
	}

}
