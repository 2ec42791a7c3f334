/*
 * Plain holder of a row's check box, text, icon and layout views plus its owning AllotCarAdapter;
 * it has no behavior, so whoever binds a row must fill every field.
 */
package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AllotCarHolder {
	CheckBox checkBox;
	TextView nameView;
	TextView travelView;
	ImageView iconView;
	TextView relationIdView;
	TextView titleView;
	View relationLayout;
	TextView relationView;
	View itemView;
	final AllotCarAdapter adapter;

	AllotCarHolder(AllotCarAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
