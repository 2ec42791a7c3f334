/*
 * Caches a restaurant row's image and text views so getView can refill recycled rows without
 * lookups.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RestaurantViewHolder {
	final RestaurantAdapter adapter;
	ImageView imageView;
	TextView nameView;
	TextView priceView;
	TextView addressView;

	RestaurantViewHolder(RestaurantAdapter adapter) {
		this.adapter = adapter;
	}
}
