/*
 * Holds the name, info and amount views of one hotel report row, looked up once when
 * HotelReportAdapter inflates it.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class HotelReportViewHolder {
	final HotelReportAdapter adapter;
	TextView nameText;
	TextView infoText;
	TextView amountText;
	
	HotelReportViewHolder(HotelReportAdapter adapter){
		this.adapter = adapter;
	}
}
