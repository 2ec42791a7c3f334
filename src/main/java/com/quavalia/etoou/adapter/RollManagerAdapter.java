/*
 * Lists members with name, submitter, telephone and a sex icon, and shows a letter header above
 * the first member of each pinyin initial. indexByKey maps each initial to the position where it
 * first occurs. rebuildIndex fills it in the constructor and refresh() runs it again, so refresh()
 * must follow any change to the item list or headers land on stale positions. Headers group
 * members visibly only when items are ordered by initial, since just the first occurrence of an
 * initial gets one.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;

public class RollManagerAdapter extends BaseAdapter {
	private ListView listView;
	private Context context;
	/**
	 * Key is the pinyin initial and value the first position holding it; public, so callers can
	 * read positions by initial.
	 */
	public HashMap indexByKey;
	private ArrayList items;
	public final String isSelectedKey = "isSelected";

	public RollManagerAdapter(Context context, ListView view, ArrayList items) {
		this.indexByKey = new HashMap();
		this.context = context;
		this.items = items;
		this.listView = view;
		rebuildIndex();
	}

	/**
	 * True only for the stored position of this key; e.g. with heads A, A, B the map is {A:0,
	 * B:2}, so rows 0 and 2 get headers and row 1 does not.
	 */
	private boolean isFirstIndex(String key, int position) {
		if ((this.indexByKey.containsKey(key))
				&& (((Integer) this.indexByKey.get(key)).intValue() == position)) {
			return true;
		}
		return false;
	}

	// Remembers the first position of each pinyin initial
	private void rebuildIndex() {
		this.indexByKey.clear();
		for (int i = 0; i < this.items.size(); i++) {
			// The containsKey check keeps the first position; later members with the same initial
			// are skipped.
			if (!this.indexByKey.containsKey(((MemberBean) this.items.get(i))
					.getPinyinHead())) {
				this.indexByKey.put(
						((MemberBean) this.items.get(i)).getPinyinHead(),
						Integer.valueOf(i));
			}
		}
	}

	public void refresh() {
		rebuildIndex();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		RollManagerHolder holder = null;

		// A new row is inflated and its views are looked up once; a recycled row takes its holder
		// from the tag.
		if (v == null) {
			v = LayoutInflater.from(this.context).inflate(
					R.layout.item_rollmanager_listview, null);
			holder = new RollManagerHolder(this);
			holder.titleView = ((TextView) v
					.findViewById(R.id.item_rollmanager_txt_headchar));
			holder.nameView = ((TextView) v
					.findViewById(R.id.item_rollmanager_txt_name));
			holder.travelView = ((TextView) v
					.findViewById(R.id.item_rollmanager_txt_travel));
			holder.telView = ((TextView) v
					.findViewById(R.id.item_rollmanager_txt_telephone));
			holder.iconView = ((ImageView) v
					.findViewById(R.id.item_rollmanager_img_sex));
			v.setTag(holder);
		} else {
			holder = (RollManagerHolder) v.getTag();
		}

		holder.telView
				.setText(((MemberBean) this.items.get(position)).getTel());
		holder.nameView.setText(((MemberBean) this.items.get(position))
				.getName());
		holder.travelView.setText(((MemberBean) this.items.get(position))
				.getSubmitter());
		// Sex "1" shows the male icon and "0" the female icon, each decoded from resources on
		// every bind; any other value, null included, hides the icon.
		if ("1".equals(((MemberBean) this.items.get(position)).getSex())) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView
					.setImageBitmap(BitmapFactory.decodeResource(
							Application.appContext.getResources(),
							R.drawable.image_sex_man_big));
		} else if ("0".equals(((MemberBean) this.items.get(position)).getSex())) {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView
					.setImageBitmap(BitmapFactory.decodeResource(
							Application.appContext.getResources(),
							R.drawable.image_sex_woman_big));
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the layout.
			holder.iconView.setVisibility(View.INVISIBLE);
		}

		if (isFirstIndex(((MemberBean) this.items.get(position))
				.getPinyinHead(), position)) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(((MemberBean) this.items.get(position))
					.getPinyinHead());
		} else {
			// GONE removes the header's space, so a row without one shows only the member line.
			holder.titleView.setVisibility(View.GONE);
		}

		return v;
	}
}
