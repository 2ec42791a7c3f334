package com.quavalia.etoou.adapter;

import android.graphics.Bitmap;

import com.quavalia.etoou.util.ImageListener;

// 处理图片
class TypeImageCallback implements ImageListener {
	private final TypeHolder holder;
	final TypeAdapter adapter;

	TypeImageCallback(TypeAdapter arg1, TypeHolder p) {
		super();
		this.adapter = arg1;
		this.holder = p;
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
