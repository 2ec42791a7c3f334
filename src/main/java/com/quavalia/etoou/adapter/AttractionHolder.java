/*
 * Holds an attraction row's image, name, price and info views, created and stored as the row tag
 * by AttractionsAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AttractionHolder {
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView infoView;
	final AttractionsAdapter adapter;

	AttractionHolder(AttractionsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
