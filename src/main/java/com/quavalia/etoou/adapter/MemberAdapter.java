/*
 * Binds MemberBean items to rows showing a name and a sex icon, reusing inflated rows through a
 * MemberHolder stored in the view tag.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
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

public class MemberAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	/**
	 * Holds the holder of the most recently bound row; getView reassigns it on each call before
	 * using it.
	 */
	private MemberHolder holder;

	public MemberAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the bean itself and getItemId the position, so list click callbacks can
		// reach the member.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_member, null);
			holder = new MemberHolder(this);

			holder.nameView = (TextView) view.findViewById(R.id.item_txt_name);
			holder.sexView = (ImageView) view.findViewById(R.id.item_img_sex);

			view.setTag(holder);
		} else {
			holder = (MemberHolder) view.getTag();
		}
		holder.nameView.setText(((MemberBean) items.get(position)).getName());
		// Sex "1" gets the man icon, "0" the woman icon, and any other value hides the icon with
		// INVISIBLE; the icon is decoded from resources on every bind.
		if ("1".equals(((MemberBean) items.get(position)).getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(BitmapFactory.decodeResource(Application.appContext.getResources(),
					R.drawable.image_icon_sex_man));
		} else if ("0".equals(((MemberBean) items.get(position)).getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(BitmapFactory.decodeResource(Application.appContext.getResources(),
					R.drawable.image_icon_sex_woman));
		} else {
			holder.sexView.setVisibility(View.INVISIBLE);
		}

		return view;
	}
}
