package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one row for AllotCarAdapter; adapter is only stored.
 */
class ListItemHolder {
	CheckBox checkBox;
	TextView subtitleView;
	TextView timeView;
	ImageView iconView;
	TextView priceView;
	TextView titleView;
	View rowView;
	TextView countView;
	View divider;
	final AllotCarAdapter adapter;

	ListItemHolder(AllotCarAdapter arg1) {
		super();
		this.adapter = arg1;
	}
}
