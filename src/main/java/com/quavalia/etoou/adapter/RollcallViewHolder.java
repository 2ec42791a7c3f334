/*
 * Caches a roll-call row's views: the header, relation area, clickable item area and the status
 * radio group with its three buttons. RollcallAdapter.getView uses it to rebind recycled rows
 * without lookups.
 */
package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

class RollcallViewHolder {
	final RollcallAdapter adapter;
	TextView headerView;
	TextView nameView;
	TextView travelView;
	TextView relationView;
	TextView relationIdView;
	ImageView sexView;
	View relationLayout;
	View itemView;
	RadioGroup statusGroup;
	RadioButton onArrivalButton;
	RadioButton nonArrivalButton;
	RadioButton absentButton;

	RollcallViewHolder(RollcallAdapter adapter) {
		this.adapter = adapter;
	}
}
