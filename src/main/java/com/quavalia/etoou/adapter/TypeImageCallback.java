/*
 * Delivers a loaded icon to a type row only when its url matches the icon view's current tag, so a
 * row rebound to another item ignores the late image.
 */
package com.quavalia.etoou.adapter;

import android.graphics.Bitmap;

import com.quavalia.etoou.util.ImageListener;

// 处理图片
class TypeImageCallback implements ImageListener {
	private final TypeHolder holder;
	final TypeAdapter adapter;

	TypeImageCallback(TypeAdapter adapter, TypeHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(int position, Bitmap bitmap, String url) {
		if (url.equals(holder.iconView.getTag())) {
			holder.iconView.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onPositionReady(Integer position) {
	}
}
