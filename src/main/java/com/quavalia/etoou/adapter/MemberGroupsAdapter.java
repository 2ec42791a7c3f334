/*
 * Lists ItemSetBean groups. Each row shows a two-digit sequence number, a subtitle, an action
 * button and a nested ListView of the group's members, fed by a new MemberAdapter on each bind.
 * The nested list's height is set from its member count so all members fit inside the outer row.
 * The button text, given at construction, also picks the button's background. A click passes the
 * row's position and group to the OnRouteItemListener through MemberGroupsClickListener.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.model.ItemSetBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MemberGroupsAdapter extends BaseAdapter {

	/**
	 * items and listener are package-private so MemberGroupsClickListener can read the group at a
	 * clicked position and report it.
	 */
	ArrayList items;
	private String buttonText;
	private Context context;
	OnRouteItemListener listener;

	public MemberGroupsAdapter(Context context, ArrayList items, String buttonText, OnRouteItemListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
		this.buttonText = buttonText;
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
		MemberGroupsViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_membergroups_listview, null);

			holder = new MemberGroupsViewHolder(this);

			holder.idText = ((TextView) convertView.findViewById(R.id.item_member_groups_txt_id));

			holder.roomNumText = ((TextView) convertView.findViewById(R.id.item_member_groups_txt_roomnum));

			holder.operButton = ((Button) convertView.findViewById(R.id.item_member_groups_btn_oper));

			holder.memberList = ((ListView) convertView.findViewById(R.id.item_member_groups_members));

			convertView.setTag(holder);
		} else {
			holder = (MemberGroupsViewHolder) convertView.getTag();
		}

		// The pattern needs at least two integer digits, so row numbers are 1-based and
		// zero-padded: position 0 shows 01, position 11 shows 12, and position 122 shows 123.
		DecimalFormat decimal = new DecimalFormat("###00");
		holder.idText.setText(decimal.format(position + 1L));

		// A null or empty subtitle clears the text so a recycled row doesn't keep the previous
		// group's value.
		if(!TextUtils.isEmpty(((ItemSetBean) items.get(position)).getSubtitle())){
			holder.roomNumText.setText(((ItemSetBean) items.get(position)).getSubtitle());
		}else{
			holder.roomNumText.setText("");
		}

		// A new MemberAdapter is built on every bind from this group's own member list.
		MemberAdapter adapter = new MemberAdapter(context, ((ItemSetBean) items.get(position)).getItems());
		holder.memberList.setAdapter(adapter);

		// The nested list is sized to show every member row at 26dp each
		int height = ((ItemSetBean) items.get(position)).getItems().size() * dpToPx(context, 26.0F);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		holder.memberList.setLayoutParams(params);

		holder.operButton.setText(buttonText);

		// The background follows the button text. If it equals either of the two string resources
		// the button is green, otherwise purple. The same text applies to every row.
		if ((buttonText.equals(context.getString(R.string.activity_regain_roomcard_unregained)))||(buttonText.equals(context.getString(R.string.activity_allot_roomcard_allot)))) {
			holder.operButton.setBackgroundResource(R.drawable.button_green_bg_selector);
		} else {
			holder.operButton.setBackgroundResource(R.drawable.button_purple_bg_selector);
		}

		// Each bind attaches a new listener holding this row's position.
		holder.operButton.setOnClickListener(new MemberGroupsClickListener(this, position));

		return convertView;
	}

	/**
	 * Converts dp to pixels by the screen density, adding 0.5 before truncating so the result
	 * rounds to the nearest pixel. 26dp at density 1.5 gives 39 + 0.5 = 39.5, truncated to 39; at
	 * density 2 it gives 52.5, truncated to 52.
	 */
	public static int dpToPx(Context ctx, float dp) {
		final float scale = ctx.getResources().getDisplayMetrics().density;
		return (int) (scale * dp + 0.5f);
	}
}
