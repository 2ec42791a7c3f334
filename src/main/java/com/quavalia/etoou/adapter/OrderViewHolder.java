/*
 * Caches the status, name and description views of one order row for OrderAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class OrderViewHolder {
	final OrderAdapter adapter;
	TextView statusText;
	TextView nameText;
	TextView descText;
	
	OrderViewHolder(OrderAdapter adapter){
		this.adapter = adapter;
	}
}
