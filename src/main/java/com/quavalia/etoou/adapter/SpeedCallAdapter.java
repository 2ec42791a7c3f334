/*
 * Binds MemberBean items to rows with a name and a sex icon, and can mark the first row with the
 * focus background color. getView ignores convertView and inflates a new row with a new
 * SpeedCallHolder on every call.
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

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;

import java.util.ArrayList;

/**
 * 速拨人员适配器
 */
public class SpeedCallAdapter extends BaseAdapter {

	private ArrayList items;
	private Bitmap manBitmap, womanBitmap;
	private boolean highlightFirst;

	/**
	 * highlightFirst makes the first row use the focus background; both sex icons are decoded once here and
	 * shared by every row.
	 */
	public SpeedCallAdapter(ArrayList items, boolean highlightFirst) {
		this.items = items;
		this.highlightFirst = highlightFirst;
		manBitmap = BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_man);
		womanBitmap = BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_woman);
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
		// The bean is cast from the raw list, so every item must be a MemberBean or this line
		// throws ClassCastException.
		MemberBean bean = (MemberBean) items.get(position);
		SpeedCallHolder holder = new SpeedCallHolder(this);
		// Because each call inflates a fresh row, the focus background set for position 0 never
		// carries over to a row showing another position.
		View view = LayoutInflater.from(Application.appContext).inflate(R.layout.item_speed_call, null);
		holder.nameView = (TextView) view.findViewById(R.id.txt_name);
		holder.sexView = (ImageView) view.findViewById(R.id.img_sex);
		if (highlightFirst && position == 0) {
			view.setBackgroundColor(Application.appContext.getResources().getColor(R.color.bg_item_focuse));
		}

		holder.nameView.setText(bean.getName());
		// Sex "1" and "0" pick the shared man and woman bitmaps; other values, null included, hide
		// the icon but keep its space.
		if ("1".equals(bean.getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(manBitmap);
		} else if ("0".equals(bean.getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(womanBitmap);
		} else {
			holder.sexView.setVisibility(View.INVISIBLE);
		}
		return view;
	}
}
