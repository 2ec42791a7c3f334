/*
 * Caches the name, info and amount views of one row for OtherReportAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class OtherReportViewHolder {
	final OtherReportAdapter adapter;
	TextView nameText;
	TextView infoText;
	TextView amountText;
	
	OtherReportViewHolder(OtherReportAdapter adapter){
		this.adapter = adapter;
	}
}
