/*
 * Binds TelBean items to rows showing a name and a tel value, reusing inflated rows through a
 * TelHolder stored in the view tag.
 */
package com.quavalia.etoou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.TelBean;

import java.util.ArrayList;

/**
 * 名称与电话列表适配器
 */
public class TelAdapter extends BaseAdapter {

	private ArrayList items;

	public TelAdapter(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId 0, so callers get nothing from the adapter beyond the
		// position itself.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each item must be a TelBean; the raw list gives no compile-time check, so any other type
		// fails here with ClassCastException.
		TelBean bean = (TelBean) items.get(position);
		TelHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new TelHolder(this);
			view = LayoutInflater.from(Application.appContext).inflate(R.layout.item_tel, null);

			holder.nameView = (TextView) view.findViewById(R.id.txt_name);
			holder.telView = (TextView) view.findViewById(R.id.txt_tel);

			view.setTag(holder);
		} else {
			holder = (TelHolder) view.getTag();
		}

		holder.nameView.setText(bean.getName());
		holder.telView.setText(bean.getTel());
		return view;
	}
}
