/*
 * Caches the group number, state, upload time and processing time views of one result row for
 * ReportResultAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class ReportResultViewHolder {
	final ReportResultAdapter adapter;
	TextView groupNumberText;
	TextView stateText;
	TextView uploadTimeText;
	TextView processTimeText;
	
	ReportResultViewHolder(ReportResultAdapter adapter){
		this.adapter = adapter;
	}
}
