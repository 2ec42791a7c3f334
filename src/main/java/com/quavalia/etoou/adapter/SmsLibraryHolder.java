/*
 * Holds a message row's text view and check box, reused by SmsLibraryAdapter through the row tag.
 */
package com.quavalia.etoou.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class SmsLibraryHolder {
	TextView messageView;
	CheckBox checkBox;
	final SmsLibraryAdapter adapter;

	SmsLibraryHolder(SmsLibraryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
