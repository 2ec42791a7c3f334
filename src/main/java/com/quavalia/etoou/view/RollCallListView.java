/*
 * Wraps the roll-call list layout, holding a list, a letter index and a letter hint. setMemberList
 * must run before notifyDataChanged, rebuildIndex, dismissPopup, getHeadCharMap or setSortType,
 * because adapter stays null until then. It builds a RollcallAdapter from the handler and sort
 * type given at construction and attaches the scroll listener.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.RollcallAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 游客列表
 */
public class RollCallListView extends RelativeLayout {

	private Context context;

	private View contentView;

	private ArrayList members = new ArrayList();

	ListView listView;

	public RollcallAdapter adapter;

	TextView letterHint;

	private LetterIndexView letterIndex;
	
	private Handler handler;

	private int sortType = -1;

	/**
	 * init runs before handler and sortType are assigned, which works only because init does not
	 * use them.
	 */
	public RollCallListView(Context context, Handler handler, int sortType) {
		super(context);
		init(context);
		this.handler = handler;
		this.sortType = sortType;
	}

	private void init(Context context) {
		this.context = context;
		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.tab_rollcall_list, null);
		addView(this.contentView);
		this.listView = (ListView) this.contentView.findViewById(R.id.tab_rillcall_listview);
		this.letterIndex = (LetterIndexView) this.contentView.findViewById(R.id.view_letterindex);
		this.letterHint = (TextView) this.contentView.findViewById(R.id.tab_allot_groups_txt_letter);

	}

	public void showLetterIndex() {
		this.letterIndex.setVisibility(View.VISIBLE);
		// The index is built with a RollCallActionListener bound to this view.
		this.letterIndex.buildIndex(new RollCallActionListener(this));
	}

	public void notifyDataChanged() {
		this.adapter.notifyDataSetChanged();
	}

	public void rebuildIndex() {
		this.adapter.refresh();
	}

	public void dismissPopup() {
		this.adapter.dismissPopup();
	}

	public HashMap getHeadCharMap() {
		return this.adapter.getIndexMap();
	}

	public void setListSelection(int position) {
		this.listView.setSelection(position);
	}

	public void setMemberList(ArrayList memberList) {
		this.members = memberList;
		this.adapter = new RollcallAdapter(this.context, this.listView, this.members, this.handler, this.sortType);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(new RollCallScrollListener(this));
	}

	public void setSortType(int sortType) {
		// Changes only the current adapter's mode. The sortType field keeps its constructor value,
		// so a later setMemberList uses that value again.
		this.adapter.mode = sortType;
	}
}
