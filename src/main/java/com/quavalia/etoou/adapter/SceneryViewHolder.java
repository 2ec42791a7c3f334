/*
 * Caches a scenery row's name, amount and info views for reuse by SceneryAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class SceneryViewHolder {
	final SceneryAdapter adapter;
	TextView nameView;
	TextView amountView;
	TextView infosView;

	SceneryViewHolder(SceneryAdapter adapter) {
		this.adapter = adapter;
	}
}
