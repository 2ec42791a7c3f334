/*
 * Receives a loaded image for an attraction row, puts it on the holder's image view and calls
 * notifyDataSetChanged so the list rebinds its rows; a null bitmap is ignored.
 */
package com.quavalia.etoou.adapter;

import android.graphics.Bitmap;

import com.quavalia.etoou.util.ImageListener;

// 处理图片
class AttractionImageCallback implements ImageListener {
	private final AttractionHolder holder;
	final AttractionsAdapter adapter;

	AttractionImageCallback(AttractionsAdapter adapter, AttractionHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(int position, Bitmap bitmap, String url) {
		if (bitmap != null) {
			holder.imageView.setImageBitmap(bitmap);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPositionReady(Integer position) {
	}
}
