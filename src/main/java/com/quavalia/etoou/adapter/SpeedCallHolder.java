/*
 * Holds a speed-call row's name and sex icon views; SpeedCallAdapter creates one per inflated row.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SpeedCallHolder {
	ImageView sexView;
	TextView nameView;
	final SpeedCallAdapter adapter;

	SpeedCallHolder(SpeedCallAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
