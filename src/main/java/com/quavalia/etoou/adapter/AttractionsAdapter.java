/*
 * Binds AttractionsBean items to rows showing an image, name, price and info, recycling rows
 * through an AttractionHolder kept in the view tag. Each bind asks ImageLoader for the item's
 * image and shows a blurred logo when none is returned. It also hands over an
 * AttractionImageCallback that sets the image on that holder later.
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
import com.quavalia.etoou.model.AttractionsBean;
import com.quavalia.etoou.util.ImageLoader;

import java.util.ArrayList;

/**
 * 景点适配器
 */
public class AttractionsAdapter extends BaseAdapter {

	private ArrayList items;
	/**
	 * One loader per adapter, shared by every row.
	 */
	private ImageLoader imageLoader;

	public AttractionsAdapter(ArrayList items) {
		this.items = items;
		this.imageLoader = new ImageLoader();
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
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AttractionsBean bean = (AttractionsBean) items.get(position);
		AttractionHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new AttractionHolder(this);
			view = LayoutInflater.from(Application.appContext).inflate(R.layout.item_attractions,
					null);

			holder.imageView = (ImageView) view.findViewById(R.id.img_attractions);
			holder.nameView = (TextView) view.findViewById(R.id.txt_attractions);
			holder.priceView = (TextView) view.findViewById(R.id.txt_price);
			holder.infoView = (TextView) view.findViewById(R.id.txt_info);

			view.setTag(holder);
		} else {
			holder = (AttractionHolder) view.getTag();
		}
		// 处理图片
		String imagePath = "http://api.example" + bean.getImagePath();
		// The position and a callback bound to this row's holder go with the request, so a later
		// load updates this holder.
		Bitmap b = imageLoader.loadBitmap(Application.appContext, position, imagePath,
				new AttractionImageCallback(this, holder));
		if (b != null) {
			holder.imageView.setImageBitmap(b);
		} else {
			// With no bitmap returned, the logo is decoded and passed through BitmapBlur with 10
			// on every such bind, as a placeholder until the callback fires.
			b = BitmapFactory.decodeResource(Application.appContext.getResources(),
					R.drawable.logo_icon);
			b = BitmapBlur.blur(b, 10);
			holder.imageView.setImageBitmap(b);
		}

		holder.nameView.setText(bean.getAttractions());
		holder.priceView.setText(bean.getPrice());
		holder.infoView.setText(bean.getInfo());
		return view;
	}
}
