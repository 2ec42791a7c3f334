/*
 * Holder of one room-allotment row's views, filled once by AllotRoomAdapter.getView when the row
 * is inflated and read back from the view tag afterwards.
 */
package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AllotRoomHolder {
	ImageView sexView;	
	TextView nameView;
	TextView relationIdView;
	TextView travelView;
	View relationLayout;
	TextView relationView;
	TextView headView;
	final AllotRoomAdapter adapter;

	AllotRoomHolder(AllotRoomAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
