/*
 * Lists ItemBean messages, each with a check box that marks the stored default message. getView
 * compares each row's content with the default read from PrefsHelper. It gives the check box a
 * fresh SmsCheckListener, which passes the row position to the OnIndexListener supplied at
 * construction.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnIndexListener;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.PrefsHelper;

import java.util.ArrayList;

/**
 * 信息库适配器
 */
public class SmsLibraryAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	private PrefsHelper preferences;
	/**
	 * Package-private so SmsCheckListener can call it on click.
	 */
	OnIndexListener listener;

	public SmsLibraryAdapter(Context context, ArrayList items, OnIndexListener listener,
			PrefsHelper preferences) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		this.preferences = preferences;
	}

	int selectedPosition = 0;

	public void setSelected(int position) {
		selectedPosition = position;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		SmsLibraryHolder holder;
		View view = convertView;
		if (view == null) {
			holder = new SmsLibraryHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.item_smslibrary_listview, null);
			holder.messageView = (TextView) view.findViewById(R.id.item_smslibrary_tv_message);
			holder.checkBox = (CheckBox) view.findViewById(R.id.item_smslibrary_checktext_select);

			view.setTag(holder);
		} else {
			holder = (SmsLibraryHolder) view.getTag();
		}

		// The check state is worked out again on each bind: a row is checked exactly when its
		// content equals the preference stored under spkey_value_msmdefault, which is read with ""
		// as fallback.
		holder.messageView.setText(((ItemBean) items.get(position)).getContent());
		// 处理默认选中
		if (TextUtils.equals(
				preferences.getString(context.getString(R.string.spkey_value_msmdefault), ""),
				((ItemBean) items.get(position)).getContent())) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// A new listener is attached on every bind, so a recycled check box reports the position
		// it now shows, not the one it was created for.
		holder.checkBox.setOnClickListener(new SmsCheckListener(this, position));
		return view;
	}
}
