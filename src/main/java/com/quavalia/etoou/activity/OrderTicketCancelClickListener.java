/*
 * Forwards a click on the cancel control to OrderTicketInfoActivity.submitCancel; the clicked view
 * is not inspected.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class OrderTicketCancelClickListener implements View.OnClickListener {
	final OrderTicketInfoActivity activity;
	
	OrderTicketCancelClickListener(OrderTicketInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitCancel();
	}

}
