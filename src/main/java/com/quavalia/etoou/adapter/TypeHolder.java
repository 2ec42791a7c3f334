/*
 * Holds a type row's icon, description and name views for TypeAdapter's row reuse.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TypeHolder {
	ImageView iconView;
	TextView descView;
	TextView nameView;
	final TypeAdapter adapter;

	TypeHolder(TypeAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
