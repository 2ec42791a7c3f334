/*
 * Binds NotificationBean rows with a read or unread icon, title, content, time and a selection
 * checkbox. Selection lives in a position-keyed map passed in by the caller and shared with it by
 * reference. NotificationCheckListener updates that map and the select-all checkbox as row boxes
 * change. removeSelection shifts the map's keys when a row is deleted so the remaining selections
 * stay with their rows.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.NotificationBean;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends BaseAdapter {

	private Context context;
	ArrayList items;
	/**
	 * Keys are Integer row positions; only a key's presence decides the checked state, and values
	 * are carried along unchanged.
	 */
	HashMap selectedPositions;
	CheckBox selectAllBox;
	
	public NotificationAdapter(Context context,ArrayList items,HashMap selectedPositions,CheckBox selectAllBox){
		this.context = context;
		this.items = items;
		this.selectedPositions = selectedPositions;
		this.selectAllBox = selectAllBox;
	}
	
	/**
	 * Selection is keyed by position: the deleted row leaves it and later rows move up one.
	 */
	public void removeSelection(int position) {
		// With selections at 1, 3 and 4, removing position 3 drops key 3 and moves 4 down to 3,
		// leaving 1 and 3. Filling a separate map avoids changing this one while its keys are
		// iterated.
		HashMap kept = new HashMap();
		for (Object key : selectedPositions.keySet()) {
			int row = (Integer) key;
			if (row != position) {
				kept.put(row > position ? row - 1 : row, selectedPositions.get(key));
			}
		}
		// Clearing and refilling keeps the same map object, so the caller holding it sees the
		// update.
		selectedPositions.clear();
		selectedPositions.putAll(kept);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0; rows are bound from items by position in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotificationViewHolder holder;
		NotificationBean bean = (NotificationBean)items.get(position);
		
		if (convertView == null) {
			holder = new NotificationViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notification, null);
			holder.readIcon = (ImageView) convertView.findViewById(R.id.img_is_read);
			holder.titleText = (TextView) convertView.findViewById(R.id.txt_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			holder.selectBox = (CheckBox) convertView.findViewById(R.id.check_is_select);
			convertView.setTag(holder);
		}else{
			holder = (NotificationViewHolder) convertView.getTag();
		}
		
		// The read or unread drawable is decoded from resources on every bind.
		if(bean.isRead()){
			holder.readIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_is_read));
		}else{
			holder.readIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_not_read));
		}
		holder.titleText.setText(bean.getTitle());
		holder.contentText.setText(bean.getContent());
		holder.timeText.setText(bean.getCreateTime());
		
		// Detach the recycled row's listener so it doesn't react to this row's state
		holder.selectBox.setOnCheckedChangeListener(null);
		holder.selectBox.setChecked(selectedPositions.containsKey(position));
		// The new listener is attached only after setChecked, so restoring the state above doesn't
		// write back into the selection map.
		holder.selectBox.setOnCheckedChangeListener(new NotificationCheckListener(this, position));
		
		return convertView;
	}

}
