/*
 * Holds a member row's name and sex icon views for reuse by MemberAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MemberHolder {
	ImageView sexView;
	TextView nameView;
	final MemberAdapter adapter;

	MemberHolder(MemberAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
