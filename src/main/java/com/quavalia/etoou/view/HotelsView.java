/*
 * Keeps a list of hotel names, each stored as a ReportAccountBean with data type "0" and the
 * current roll list's guide, wagon and route ids, and no phone. A single text field and an add
 * button feed addHotel, which appends one bean and one row. setHotels replaces everything and
 * rebuilds the rows from the list. getHotelList commits any non-blank pending text before handing
 * back the live list.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;

import java.util.ArrayList;

/**
 * 酒店
 */
public class HotelsView extends RelativeLayout {

	Context context;
	private View rootView;

	private ImageButton addButton;
	EditText hotelEdit;

	LinearLayout listLayout;
	/**
	 * Starts false, and only addHotel sets it to true; setHotels leaves it as it was.
	 */
	public boolean changed;

	/**
	 * Raw list; refreshList casts each element to ReportAccountBean and uses only its name.
	 */
	ArrayList hotels;

	public HotelsView(Context context) {
		super(context);
		changed = false;
		hotels = new ArrayList();
		initView(context);
	}

	public HotelsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		changed = false;
		hotels = new ArrayList();
		initView(context);
	}

	public HotelsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		changed = false;
		hotels = new ArrayList();
		initView(context);
	}

	private void bindListeners() {
		addButton.setOnClickListener(new HotelAddClickListener(this));
		// A single watcher on the one edit field.
		HotelTextWatcher watcher = new HotelTextWatcher(this);
		hotelEdit.addTextChangedListener(watcher);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.view_reportaccount_hotels, null);
		this.addView(rootView);
		this.addButton = (ImageButton) rootView.findViewById(R.id.btn_add);
		this.hotelEdit = (EditText) rootView.findViewById(R.id.edit_hotel);
		this.listLayout = (LinearLayout) rootView.findViewById(R.id.view_list);
		this.bindListeners();
	}

	/**
	 * Needs Application.currentRollList to be set, since its three ids are read before anything
	 * else. The bean gets a name and a data type but no phone.
	 */
	void addHotel(String hotel) {
		ReportAccountBean reportAccountBean = new ReportAccountBean();
		reportAccountBean.setGuideId(Application.currentRollList.getGuideId());
		reportAccountBean.setWagonNum(Application.currentRollList.getWagonNum());
		reportAccountBean.setRouteId(Application.currentRollList.getRouteId());
		reportAccountBean.setName(hotel);
		reportAccountBean.setDataType("0");
		hotels.add(reportAccountBean);
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_reportaccount_hotel, null);
		TextView hotelView = (TextView) view.findViewById(R.id.txt_hotel);
		ImageButton removeButton = (ImageButton) view
				.findViewById(R.id.btn_remove);
		
		hotelView.setText(hotel);
		// The row's remove listener takes the row view first and the bean second, which is the
		// reverse of the argument order used in refreshList.
		removeButton.setOnClickListener(new HotelRemoveClickListener(this, view, reportAccountBean));
		listLayout.addView(view);
		// Clearing the field fires the watcher and stops getHotelList from adding the same name
		// again.
		hotelEdit.setText("");
		changed = true;
	}

	/**
	 * Drops every row and inflates one per hotel in list order. Here the remove button gets
	 * HotelDeleteClickListener rather than HotelRemoveClickListener.
	 */
	private void refreshList() {
		listLayout.removeAllViews();
		for (int i = 0; i < hotels.size(); i++) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.item_reportaccount_hotel, null);
			ReportAccountBean hotel = (ReportAccountBean) hotels.get(i);
			TextView hotelView = (TextView) itemView.findViewById(R.id.txt_hotel);
			ImageButton removeButton = (ImageButton) itemView
					.findViewById(R.id.btn_remove);
			hotelView.setText(((ReportAccountBean) hotels.get(i)).getName());
			removeButton.setOnClickListener(new HotelDeleteClickListener(this, hotel, itemView));
			listLayout.addView(itemView);
		}
	}

	/**
	 * Only a non-empty trimmed text is added, with no toast for blank input. For example, "  Inn
	 * " is added as "Inn", while "   " adds nothing and the list is returned unchanged.
	 */
	public ArrayList getHotelList() {
		String newHotel = hotelEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(newHotel)) {
			addHotel(newHotel);
		}
		return hotels;
	}

	/**
	 * Refills in place, so earlier references to the list see the new contents; a null argument
	 * throws.
	 */
	public void setHotels(ArrayList list) {
		hotels.clear();
		hotels.addAll(list);
		refreshList();
	}
}
