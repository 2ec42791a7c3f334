/*
 * Holds a settings row's icon, content and name views for SettingAdapter's row reuse.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SettingHolder {
	ImageView iconView;
	TextView contentView;
	TextView nameView;
	final SettingAdapter adapter;

	SettingHolder(SettingAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
