/*
 * Lists restaurants, each row showing an image, name, price and address. getView reuses rows
 * through RestaurantViewHolder and asks the adapter's ImageLoader for the picture. When no bitmap
 * comes back at once, it shows a blurred logo, and RestaurantImageCallback later draws any
 * delivered bitmap into the same holder. getItem always returns null and getItemId always 0, so
 * callers must read from the list passed in.
 */
package com.quavalia.etoou.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.common.image.BitmapBlur;
import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RestaurantBean;
import com.quavalia.etoou.util.ImageLoader;

import java.util.ArrayList;

public class RestaurantAdapter extends BaseAdapter {

	/**
	 * Holds RestaurantBean entries; the constructor keeps the caller's list itself, so changes to
	 * it show after notifyDataSetChanged.
	 */
	private ArrayList items;
	private ImageLoader imageLoader;

	public RestaurantAdapter(ArrayList items) {
		this.items = items;
		imageLoader = new ImageLoader();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast throws ClassCastException if the list holds anything other than RestaurantBean.
		RestaurantBean restaurant = (RestaurantBean) items.get(position);

		View v = convertView;
		RestaurantViewHolder holder = null;
		if (v == null) {
			holder = new RestaurantViewHolder(this);
			v = LayoutInflater.from(Application.appContext).inflate(R.layout.item_restaurant, null);
			holder.imageView = (ImageView) v.findViewById(R.id.img_restaurant);
			holder.nameView = (TextView) v.findViewById(R.id.txt_restaurant);
			holder.priceView = (TextView) v.findViewById(R.id.txt_price);
			holder.addressView = (TextView) v.findViewById(R.id.txt_address);
			// Tagging the row lets a recycled convertView skip the findViewById lookups.
			v.setTag(holder);
		} else {
			holder = (RestaurantViewHolder) v.getTag();
		}

		String path = "http://api.example" + restaurant.getImagePath();
		// The callback is bound to this row's holder, so a bitmap delivered later is drawn into
		// whatever row that holder backs at that moment.
		Bitmap bitmap = imageLoader.loadBitmap(Application.appContext, position, path, new RestaurantImageCallback(this, holder));
		if (bitmap != null) {
			holder.imageView.setImageBitmap(bitmap);
		} else {
			// Placeholder while the image is not loaded yet
			holder.imageView.setImageBitmap(BitmapBlur.blur(
					BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.logo_icon), 10));
		}

		holder.nameView.setText(restaurant.getRestaurant());
		holder.priceView.setText(restaurant.getPrice());
		holder.addressView.setText(restaurant.getAddress());

		return v;
	}

}
