/*
 * Passes a group button click to the adapter's listener, with the position captured at bind time
 * and the group now at that position; without a listener the click does nothing.
 */
package com.quavalia.etoou.adapter;

import android.view.View;

import com.quavalia.etoou.model.ItemSetBean;

class MemberGroupsClickListener implements View.OnClickListener {
	final MemberGroupsAdapter adapter;
	private final int position;

	MemberGroupsClickListener(MemberGroupsAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onRouteItem(position, (ItemSetBean) adapter.items.get(position));
	}
}
