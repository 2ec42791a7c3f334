/*
 * Holds a row's name and tel views for TelAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class TelHolder {
	TextView nameView;
	TextView telView;
	final TelAdapter adapter;

	TelHolder(TelAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
