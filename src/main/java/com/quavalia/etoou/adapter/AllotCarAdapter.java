/*
 * Binds MemberBean rows for choosing members. Each row has a header letter, a name, a submitter
 * line, an optional relation block, a sex icon and a checkbox. Which parts show depends on the
 * public mode field, read in getView. Mode 0 shows a pinyin header above the first row of each
 * head. Mode 1 hides headers. Mode 2 hides headers and the submitter line and shows relation
 * details instead. Checked state is read from and written to the static
 * AllotCarActivity.selectedItems map, keyed by member id, so it outlives recycled rows.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.AllotCarActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberListener;
import com.quavalia.etoou.model.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;

public class AllotCarAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	private OnMemberListener listener;
	/**
	 * Read only in getView and isFirstIndexOf, so a change shows on rows bound afterwards. Values
	 * other than 0, 1 and 2 leave the title, relation and submitter visibility as the recycled
	 * view had them.
	 */
	public int mode = 0;
	/**
	 * Maps each pinyin head to the position of its first row; for heads A, A, B it holds A→0 and
	 * B→2. buildIndex fills it and runs only from the constructor, so it reflects the list as it
	 * was then.
	 */
	public HashMap indexByHead = new HashMap();

	public AllotCarAdapter(Context context, ArrayList items, OnMemberListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		buildIndex();
	}

	// Remembers the first position of every pinyin head so its header is shown only once
	private void buildIndex() {
		indexByHead.clear();
		for (int i = 0; i < this.items.size(); i++) {
			// Only the first occurrence is stored, so later rows with the same head never
			// overwrite that position.
			if (!indexByHead.containsKey(((MemberBean) this.items.get(i)).getPinyinHead())) {
				indexByHead.put(((MemberBean) this.items.get(i)).getPinyinHead(), Integer.valueOf(i));
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AllotCarHolder holder;
		// A new row is inflated and its child views cached in a holder set as the tag; a recycled
		// view reuses that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_allot_car_listview, null);
			holder = new AllotCarHolder(this);
			holder.titleView = ((TextView) convertView.findViewById(R.id.item__allot_car_txt_headchar));
			holder.nameView = ((TextView) convertView.findViewById(R.id.item_allot_car_txt_name));
			holder.travelView = ((TextView) convertView.findViewById(R.id.item_allot_car_txt_travel));
			holder.relationIdView = ((TextView) convertView.findViewById(R.id.item_allot_car_txt_relation_id));
			holder.relationView = ((TextView) convertView.findViewById(R.id.item_allot_car_txt_relation_note));
			holder.iconView = ((ImageView) convertView.findViewById(R.id.item_allot_car_img_sex));
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.item_allot_car_checkbox_select));
			holder.itemView = (convertView.findViewById(R.id.item_allot_car_view_item));
			holder.relationLayout = (convertView.findViewById(R.id.item_allot_car_view_relation));

			convertView.setTag(holder);
		} else {
			holder = (AllotCarHolder) convertView.getTag();
		}

		holder.nameView.setText(((MemberBean) items.get(position)).getName());

		holder.travelView.setText(((MemberBean) items.get(position)).getSubmitter());

		// The title visibility set here is always overridden by the header check further down;
		// this switch effectively decides the relation and submitter views.
		switch (mode) {
		case 0:
			holder.titleView.setVisibility(View.VISIBLE);
			holder.relationLayout.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.titleView.setVisibility(View.GONE);
			holder.relationLayout.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.titleView.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.GONE);
			// A relation id of "0" hides the relation block with INVISIBLE, which keeps its space,
			// rather than GONE.
			if (!TextUtils.equals(((MemberBean) items.get(position)).getRelationId(), "0")) {
				holder.relationLayout.setVisibility(View.VISIBLE);
				holder.relationIdView.setText(((MemberBean) items.get(position)).getRelationId());
				holder.relationView.setText(((MemberBean) items.get(position)).getRelationNote());
			} else {
				holder.relationLayout.setVisibility(View.INVISIBLE);
			}
			break;
		}

		// The box state comes from the shared selection map, not from the recycled view, so a
		// reused row shows its own member's choice.
		holder.checkBox.setChecked(AllotCarActivity.selectedItems.containsKey(((MemberBean) items.get(position)).getMemberId()));
		// Sex "1" and "0" pick the two icons; any other value, null included, hides the icon but
		// keeps its space.
		if ("1".equals(((MemberBean) items.get(position)).getSex())) {
			holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageBitmap(BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_man));
		} else if ("0".equals(((MemberBean) items.get(position)).getSex())) {
			holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageBitmap(BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_woman));
		} else {
			holder.iconView.setVisibility(View.INVISIBLE);
		}
		
		// A header shows only in mode 0 and only at the first row of a head. With heads A, A, B,
		// rows 0 and 2 get headers and row 1 does not.
		if (isFirstIndexOf(((MemberBean) items.get(position)).getPinyinHead(), position)) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(((MemberBean) items.get(position)).getPinyinHead());
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		
		// A fresh listener capturing this position is made on every bind and serves both the
		// checkbox and the whole row.
		AllotCarSelectListener selectListener = new AllotCarSelectListener(this, holder, position);
		holder.checkBox.setOnClickListener(selectListener);
		holder.itemView.setOnClickListener(selectListener);
		
		return convertView;
	}

	/**
	 * Returns false outside mode 0 or when the head is not in the index, so headers never appear
	 * in modes 1 and 2.
	 */
	private boolean isFirstIndexOf(String key, int index) {
		if (mode != 0)
			return false;
		if (!indexByHead.containsKey(key))
			return false;

		return ((Integer) indexByHead.get(key)).intValue() == index;
	}

	/**
	 * Adds the member id to the selection map with 0 as its value, or removes it if present. It
	 * then sets the box from the map rather than from its own click state. The listener is called
	 * with the member on both select and unselect.
	 */
	void toggleSelect(CheckBox box, int index) {
		String id = ((MemberBean) items.get(index)).getMemberId();
		if (AllotCarActivity.selectedItems.containsKey(id))
			AllotCarActivity.selectedItems.remove(id);
		else {
			AllotCarActivity.selectedItems.put(id, Integer.valueOf(0));
		}
		box.setChecked(AllotCarActivity.selectedItems.containsKey(id));
		listener.onMemberChosen((MemberBean) items.get(index));
	}
}
