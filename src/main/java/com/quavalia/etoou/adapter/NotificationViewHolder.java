/*
 * Caches the read icon, title, content, time and select box of one notification row, found once
 * when NotificationAdapter inflates it.
 */
package com.quavalia.etoou.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class NotificationViewHolder {
	final NotificationAdapter adapter;

	ImageView readIcon;
	TextView titleText;
	TextView contentText;
	TextView timeText;
	CheckBox selectBox;
	
	NotificationViewHolder(NotificationAdapter adapter){
		this.adapter = adapter;
	}
}
