/*
 * Drives the roll-call list. Each row shows a member with a sex icon, an optional initial header,
 * relation details and three status radio buttons. Listeners made in getView send clicks back
 * here: status buttons go through changeStatus, which writes the database and messages the
 * handler, and a row tap opens a popup with message, call and details buttons. Those listeners
 * share selectedPosition, the popup and seenRoomNums, and firstIndexMap must be rebuilt with
 * refresh() after the list changes. mode picks which parts of a row are shown.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.MsmEditActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.util.MessageSender;

import java.util.ArrayList;
import java.util.HashMap;

public class RollcallAdapter extends BaseAdapter {

	/**
	 * One listener serves the message and call buttons of every row, because it reads
	 * selectedPosition instead of a captured position.
	 */
	private RollcallActionListener actionListener;
	Context context;
	/**
	 * A new window replaces this on each showPopup, so dismissPopup reaches only the latest one.
	 */
	public PopupWindow popupWindow;
	/**
	 * Inflated once and reused by every popup, which is why showPopup rebinds the button listeners
	 * each time.
	 */
	View popupView;
	/**
	 * 0 keeps a row in the list after its status changes; any other value removes it.
	 */
	private int listType;
	private ListView listView;
	private Bitmap femaleIcon;
	private Bitmap maleIcon;

	/**
	 * -1 means no row is selected; item and status listeners set it, and a status change or the
	 * details button clears it.
	 */
	public int selectedPosition;
	private Handler handler;
	ArrayList members;
	/**
	 * 0 shows initial headers and submitter, 1 shows the submitter only, 2 hides the submitter and
	 * shows relation details.
	 */
	public int mode;

	private HashMap firstIndexMap;
	/**
	 * Room numbers seen so far, filled by joinNamesByKey and never cleared, then handed to the
	 * details dialog.
	 */
	HashMap seenRoomNums;

	public RollcallAdapter(Context context, ListView view, ArrayList list, Handler handler, int type) {
		this.firstIndexMap = new HashMap();
		this.seenRoomNums = new HashMap();
		this.mode = 0;
		this.actionListener = new RollcallActionListener(this);
		this.listType = -1;
		this.femaleIcon = null;
		this.maleIcon = null;
		this.selectedPosition = -1;
		this.context = context;
		this.members = list;
		this.handler = handler;
		this.listType = type;
		this.listView = view;
		// Both icons are decoded once here and shared by all rows.
		this.maleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_icon_sex_man);
		this.femaleIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_icon_sex_woman);
		this.popupView = LayoutInflater.from(context).inflate(R.layout.view_rollcalladapter_popwindow, null);
		rebuildIndex();
	}

	// Checks the radio button matching the member's roll-call status
	private void applyStatus(int position, RollcallViewHolder holder) {
		// Status "2" and "-1" both check the not-arrived button; any other value changes nothing,
		// and a null status throws.
		if (((MemberBean) this.members.get(position)).getRollCallStatus().equals("0")) {
			holder.statusGroup.check(R.id.item_rollcall_radiobtn_absent);
		} else if (((MemberBean) this.members.get(position)).getRollCallStatus().equals("1")) {
			holder.statusGroup.check(R.id.item_rollcall_radiobtn_onarrival);
		} else if (((MemberBean) this.members.get(position)).getRollCallStatus().equals("2")) {
			holder.statusGroup.check(R.id.item_rollcall_radiobtn_nonarrival);
		} else if (((MemberBean) this.members.get(position)).getRollCallStatus().equals("-1")) {
			holder.statusGroup.check(R.id.item_rollcall_radiobtn_nonarrival);
		}
	}

	void changeStatus(int position, String oldStatus, String newStatus) {
		MemberBean member = (MemberBean) this.members.get(position);
		// Equal statuses end here, so clicking the already-checked button writes nothing and
		// leaves selectedPosition as the caller set it.
		if (oldStatus.equals(newStatus)) {
			return;
		}
		// The database is written first, then the bean, so the handler message carries the updated
		// member even after its row is removed.
		DatabaseOps.updateRollCallStatus(member.getId(), newStatus);
		member.setRollCallStatus(newStatus);
		if (this.listType != 0) {
			// firstIndexMap is not rebuilt here; e.g. with heads A, A, B, removing row 1 leaves A,
			// B while the map still points B at 2, until refresh() runs.
			this.members.remove(position);
		}
		this.selectedPosition = -1;
		// The handler gets code 4 with the position, list type and member; when listType is not 0,
		// that position belongs to a row already removed.
		MessageSender.send(this.handler, 4, position, this.listType, member);
	}

	void openMsmEdit(MemberBean member) {
		// The global selection is cleared first, so it holds just this member when MsmEditActivity
		// starts.
		Application.selectedMemberIds.clear();
		Application.selectedMembers.clear();
		Application.selectedMemberIds.put(member.getId(), Integer.valueOf(0));
		Application.selectedMembers.add(member);
		Intent intent = new Intent();
		intent.setClass(this.context, MsmEditActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.context.startActivity(intent);
	}

	void dialPhone(String phone) {
		// ACTION_CALL places the call directly instead of opening the dialer and needs the
		// CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
		this.context.startActivity(intent);
	}

	private boolean isFirstIndex(String key, int position) {
		// Headers appear only in mode 0; every other mode hides them.
		if (this.mode != 0) {
			return false;
		}
		return (this.firstIndexMap.containsKey(key))
				&& (((Integer) this.firstIndexMap.get(key)).intValue() == position);
	}

	/**
	 * Returns the names of each member in the given group, each followed by a comma, e.g.
	 * "Li,Wang," for a two-member group; an empty key gives "".
	 */
	final String joinNamesByKey(String key) {
		String names = "";
		for (int i = 0; i < this.members.size(); i++) {
			MemberBean member = (MemberBean) members.get(i);
			// The same pass also records every room number seen, for the details dialog.
			if (!this.seenRoomNums.containsKey(member.getRoomNum())) {
				this.seenRoomNums.put(member.getRoomNum(), Integer.valueOf(1));
			}
			// The emptiness check stops members without a group from being joined together as one
			// group.
			if (member.getMemberGroup().equals(key) && (!TextUtils.isEmpty(key))) {
				names = names + member.getName() + ",";
			}
		}
		return names;
	}

	// Remembers the first position of each pinyin initial
	private void rebuildIndex() {
		// Only the first position of each initial is kept, e.g. heads A, A, B give {A:0, B:2}.
		this.firstIndexMap.clear();
		for (int i = 0; i < this.members.size(); i++) {
			if (!this.firstIndexMap.containsKey(((MemberBean) this.members.get(i)).getPinyinHead())) {
				this.firstIndexMap.put(((MemberBean) this.members.get(i)).getPinyinHead(), Integer.valueOf(i));
			}
		}
	}

	public void refresh() {
		rebuildIndex();
	}

	public void showPopup(View rowView, int position, RollcallViewHolder holder) {
		// The popup is as wide as the tapped row and 60dp high.
		this.popupWindow = new PopupWindow(this.popupView, rowView.getWidth(), DensityUtil.dip2px(this.context, 60.0F));
		if (this.popupWindow != null) {
			Button msmBtn = (Button) this.popupView.findViewById(R.id.item_rollcall_btn_msm);
			Button telBtn = (Button) this.popupView.findViewById(R.id.item_rollcall_btn_tel);
			Button detailsBtn = (Button) this.popupView.findViewById(R.id.item_rollcall_btn_details);
			msmBtn.setOnClickListener(this.actionListener);
			telBtn.setOnClickListener(this.actionListener);
			// The details listener captures this position, unlike the shared message and call
			// listener.
			detailsBtn.setOnClickListener(new RollcallDetailsListener(this, position));
		}
		this.popupWindow.setAnimationStyle(R.style.PopupAnimation);
		// The negative vertical offset shows the popup 7dp higher than directly below the row,
		// overlapping its bottom edge.
		this.popupWindow.showAsDropDown(rowView, 0, DensityUtil.dip2px(this.context, -7.0F));
		this.popupWindow.update();
	}

	/**
	 * Returns the live map itself, so callers see later rebuilds.
	 */
	public HashMap getIndexMap() {
		return this.firstIndexMap;
	}

	public void dismissPopup() {
		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
		}
	}

	@Override
	public int getCount() {
		return this.members.size();
	}

	@Override
	public Object getItem(int position) {
		return this.members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		RollcallViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_rollcalllist_listview, null);
			holder = new RollcallViewHolder(this);
			holder.headerView = ((TextView) view.findViewById(R.id.item_rollcall_txt_headchar));
			holder.nameView = ((TextView) view.findViewById(R.id.item_rollcall_txt_name));
			holder.travelView = ((TextView) view.findViewById(R.id.item_rollcall_txt_travel));
			holder.relationView = ((TextView) view.findViewById(R.id.item_rollcall_txt_relation));
			holder.relationIdView = ((TextView) view.findViewById(R.id.item_rollcall_txt_relationid));
			holder.sexView = ((ImageView) view.findViewById(R.id.item_rollcall_img_sex));
			holder.relationLayout = view.findViewById(R.id.item_rollcall_view_relation);
			holder.itemView = view.findViewById(R.id.item_rollcall_view_item);
			holder.statusGroup = ((RadioGroup) view.findViewById(R.id.item_rollcall_radiogroup_status));
			holder.onArrivalButton = ((RadioButton) view.findViewById(R.id.item_rollcall_radiobtn_onarrival));
			holder.nonArrivalButton = ((RadioButton) view.findViewById(R.id.item_rollcall_radiobtn_nonarrival));
			holder.absentButton = ((RadioButton) view.findViewById(R.id.item_rollcall_radiobtn_absent));

			view.setTag(holder);
		} else {
			holder = (RollcallViewHolder) view.getTag();
		}

		holder.nameView.setText(((MemberBean) this.members.get(position)).getName());
		holder.travelView.setText(((MemberBean) this.members.get(position)).getSubmitter());
		if ("1".equals(((MemberBean) this.members.get(position)).getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(this.maleIcon);
		} else if ("0".equals(((MemberBean) this.members.get(position)).getSex())) {
			holder.sexView.setVisibility(View.VISIBLE);
			holder.sexView.setImageBitmap(this.femaleIcon);
		} else {
			holder.sexView.setVisibility(View.INVISIBLE);
		}
		// The switch sets header defaults, but the isFirstIndex check below decides the header
		// again.
		switch (this.mode) {
		case 0:
			holder.headerView.setVisibility(View.VISIBLE);
			holder.relationLayout.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.headerView.setVisibility(View.GONE);
			holder.relationLayout.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.headerView.setVisibility(View.GONE);
			holder.travelView.setVisibility(View.GONE);
			// TextUtils.equals accepts a null relation id, which counts as different from "0" and
			// shows the relation area.
			if (!TextUtils.equals(((MemberBean) this.members.get(position)).getRelationId(), "0")) {
				holder.relationLayout.setVisibility(View.VISIBLE);
				holder.relationIdView.setText(((MemberBean) this.members.get(position)).getRelationId());
				holder.relationView.setText(((MemberBean) this.members.get(position)).getRelationNote());
			} else {
				// INVISIBLE keeps the relation area's space in the row.
				holder.relationLayout.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}

		// Status is reapplied on every bind because a recycled row still has the previous member's
		// button checked.
		applyStatus(position, holder);

		if (isFirstIndex(((MemberBean) this.members.get(position)).getPinyinHead(), position)) {
			holder.headerView.setVisibility(View.VISIBLE);
			holder.headerView.setText(((MemberBean) this.members.get(position)).getPinyinHead());
		} else {
			holder.headerView.setVisibility(View.GONE);
		}

		// Listeners are recreated on each bind so they capture the current position and not one
		// from a recycled row.
		RollcallStatusListener statusListener = new RollcallStatusListener(this, position);
		holder.absentButton.setOnClickListener(statusListener);
		holder.onArrivalButton.setOnClickListener(statusListener);
		holder.nonArrivalButton.setOnClickListener(statusListener);

		RollcallItemClickListener itemListener = new RollcallItemClickListener(this, position, holder);
		holder.itemView.setOnClickListener(itemListener);

		return view;
	}
}
