/*
 * Binds SettingBean items to rows with an icon, a name and optional content text, reusing rows
 * through a SettingHolder kept in the view tag.
 */
package com.quavalia.etoou.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.SettingBean;

import java.util.ArrayList;

/**
 * 设置适配器
 */
public class SettingAdapter extends BaseAdapter {

	private ArrayList<SettingBean> items;

	public SettingAdapter(ArrayList<SettingBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId 0 for every position, so callers can identify a row
		// only by the position they are given.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SettingBean bean = items.get(position);
		SettingHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new SettingHolder(this);
			view = LayoutInflater.from(Application.appContext).inflate(R.layout.item_setting_listview, null);

			holder.nameView = (TextView) view.findViewById(R.id.txt_name);
			holder.contentView = (TextView) view.findViewById(R.id.txt_content);
			holder.iconView = (ImageView) view.findViewById(R.id.img_icon);

			view.setTag(holder);
		} else {
			holder = (SettingHolder) view.getTag();
		}

		holder.nameView.setText(bean.getName());
		// getIcon is used as a drawable resource id.
		holder.iconView.setImageResource(bean.getIcon());
		// Null or empty content hides the content view with GONE, so the row collapses to icon and
		// name; a recycled row is made visible again when its new item has content.
		if (!TextUtils.isEmpty(bean.getContent())) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(bean.getContent());
		} else {
			holder.contentView.setVisibility(View.GONE);
		}

		return view;
	}
}
