/*
 * Caches the name, amount and info views of one row for RestaurantReportAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class RestaurantReportViewHolder {
	final RestaurantReportAdapter adapter;
	TextView nameText;
	TextView amountText;
	TextView infoText;
	
	RestaurantReportViewHolder(RestaurantReportAdapter adapter){
		this.adapter = adapter;
	}
}
