/*
 * Holds a row's title, travel, icon, name and tel views together with its owning
 * RollManagerAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RollManagerHolder {
	final RollManagerAdapter owner;
	TextView titleView;
	TextView travelView;
	ImageView iconView;
	TextView nameView;
	TextView telView;

	RollManagerHolder(RollManagerAdapter owner) {
		super();
		this.owner = owner;
	}
}
