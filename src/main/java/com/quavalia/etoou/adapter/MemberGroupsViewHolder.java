/*
 * Caches the number, subtitle, button and nested member list views of one group row, found once
 * when MemberGroupsAdapter inflates it.
 */
package com.quavalia.etoou.adapter;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

class MemberGroupsViewHolder {
	final MemberGroupsAdapter adapter;
	ListView memberList;
	TextView idText;
	TextView roomNumText;
	Button operButton;


	MemberGroupsViewHolder(MemberGroupsAdapter adapter){
		this.adapter = adapter;
	}
}
