/*
 * Binds MemberBean items to room-allotment rows showing name, submitter and sex icon, plus either
 * alphabetical index headers or relation details depending on mode. buildIndex records the first
 * position of each pinyin head, and getView checks that map through matchesPosition so that only
 * the first row of each group shows a header. Rows are recycled through an AllotRoomHolder kept as
 * the view tag, and both sex icons are decoded once and shared by all rows.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;

public class AllotRoomAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	public int mode;// 显示模式 0带索引头 1不带索引头 2显示关系人
	/**
	 * Maps each pinyin head to the index of its first item; buildIndex fills it and
	 * matchesPosition reads it.
	 */
	public HashMap positionsByHead = new HashMap();
	private Bitmap womanBitmap = null;
	private Bitmap manBitmap = null;

	public AllotRoomAdapter(Context context, ArrayList items) {
		this.mode = 0;
		this.context = context;
		this.items = items;
		manBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_icon_sex_man);
		womanBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_icon_sex_woman);
		// The index is built once here, so after the items list changes, buildIndex must be called
		// again or headers appear at stale positions.
		this.buildIndex();
	}

	/**
	 * True only in mode 0 when position is the first index recorded for head; for heads [A, A, B]
	 * the map is {A:0, B:2}, so rows 0 and 2 match and row 1 does not.
	 */
	private boolean matchesPosition(String head, int position) {
		return this.mode != 0 ? false : this.positionsByHead.containsKey(head)
				&& ((Integer) this.positionsByHead.get(head)).intValue() == position;
	}

	// 构建索引
	public void buildIndex() {
		// Clearing first lets the index be rebuilt; only the first occurrence of each head is
		// kept, so if equal heads are not adjacent, a later run of that head gets no header.
		positionsByHead.clear();
		for (int i = 0; i < this.items.size(); ++i) {
			if (!this.positionsByHead.containsKey(((MemberBean) this.items.get(i)).getPinyinHead())) {
				this.positionsByHead.put(((MemberBean) this.items.get(i)).getPinyinHead(), Integer.valueOf(i));
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		AllotRoomHolder holder;
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_allot_room_listview, null);
			holder = new AllotRoomHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.txt_name);
			holder.travelView = (TextView) view.findViewById(R.id.txt_travel);
			holder.headView = (TextView) view.findViewById(R.id.txt_headchar);
			holder.relationView = (TextView) view.findViewById(R.id.txt_relation);
			holder.relationIdView = (TextView) view.findViewById(R.id.txt_relationid);
			holder.sexView = (ImageView) view.findViewById(R.id.img_sex);
			holder.relationLayout = view.findViewById(R.id.view_relation);
			view.setTag(holder);
		} else {
			holder = (AllotRoomHolder) view.getTag();
		}

		holder.nameView.setText(((MemberBean) this.items.get(position)).getName());
		holder.travelView.setText(((MemberBean) this.items.get(position)).getSubmitter());

		// Modes outside 0–2 change no visibility here and keep whatever a recycled row last had;
		// in mode 0 the header visibility set here is replaced below by the matchesPosition
		// result.
		switch (this.mode) {
		case 0:
			holder.headView.setVisibility(View.VISIBLE);
			holder.relationLayout.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.headView.setVisibility(View.GONE);
			holder.relationLayout.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.headView.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.GONE);
			// A relation id of "0" hides the relation block with INVISIBLE, so the row keeps its
			// height but shows nothing there.
			if (!TextUtils.equals(((MemberBean) this.items.get(position)).getRelationId(), "0")) {
				holder.relationLayout.setVisibility(View.VISIBLE);
				holder.relationIdView.setText(((MemberBean) this.items.get(position)).getRelationId());
				holder.relationView.setText(((MemberBean) this.items.get(position)).getRelationNote());
			} else {
				holder.relationLayout.setVisibility(View.INVISIBLE);
			}
		}
		// Sex "1" shows the man icon and "0" the woman icon; any other value, null included, hides
		// the icon but keeps its space.
		if ("1".equals(((MemberBean) this.items.get(position)).getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(this.manBitmap);
		} else if ("0".equals(((MemberBean) this.items.get(position)).getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(this.womanBitmap);
		} else {
			holder.sexView.setVisibility(View.INVISIBLE);
		}

		if (this.matchesPosition(((MemberBean) this.items.get(position)).getPinyinHead(), position)) {
			holder.headView.setVisibility(View.VISIBLE);
			holder.headView.setText(((MemberBean) this.items.get(position)).getPinyinHead());
		} else {
			holder.headView.setVisibility(View.GONE);
		}

		return view;
	}
}
