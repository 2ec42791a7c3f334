/*
 * Receives bitmaps from ImageLoader for one restaurant row and draws them into that row's holder.
 */
package com.quavalia.etoou.adapter;

import android.graphics.Bitmap;

import com.quavalia.etoou.util.ImageListener;

class RestaurantImageCallback implements ImageListener {
	final RestaurantAdapter adapter;
	private final RestaurantViewHolder holder;

	RestaurantImageCallback(RestaurantAdapter adapter, RestaurantViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onPositionReady(Integer position) {
	}

	@Override
	public void onBitmapLoaded(int position, Bitmap bitmap, String path) {
		// A null bitmap is ignored, leaving the blurred placeholder; otherwise the list is
		// redrawn, which calls getView again.
		if (bitmap != null) {
			this.holder.imageView.setImageBitmap(bitmap);
			this.adapter.notifyDataSetChanged();
		}
	}

}
