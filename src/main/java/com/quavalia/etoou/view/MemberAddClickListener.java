/*
 * Moves a tapped member into the group being built. It adds the member to selectedGroup, numbers
 * the group after the last existing one and updates the id label. It then drops the member from
 * the pick list and shows the group's list.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.adapter.MemberGroupAdapter;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.MemberBean;

import java.text.DecimalFormat;

class MemberAddClickListener implements AdapterView.OnItemClickListener {
    final GroupAllotView owner;

    MemberAddClickListener(GroupAllotView view) {
        owner = view;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.selectedGroup.getItems().add((MemberBean) owner.members.get(position));
        int order = 1;
        if (owner.groups.size() > 0) {
            // The new title is one past the last group's title parsed as an integer, e.g. "4"
            // gives "5"; with no groups it stays 1.
            order = Integer.parseInt(((ItemSetBean) owner.groups.get(owner.groups.size() - 1)).getTitle()) + 1;
        }
        owner.selectedGroup.setTitle(String.valueOf(order));
        DecimalFormat orderFormat = new DecimalFormat("###00");
        // Pattern ###00 pads to at least two digits, so with 2 groups the label reads 03.
        owner.idText.setText(orderFormat.format(owner.groups.size() + 1));
        // Removed after it is added to the group, while the position still refers to it.
        owner.members.remove(position);
        owner.rebuildIndex();
        if (!owner.groupView.isShown()) {
            owner.groupView.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt on every tap over the group's current items.
        owner.groupAdapter = new MemberGroupAdapter(owner.context, owner.selectedGroup.getItems());
        owner.groupListView.setAdapter(owner.groupAdapter);
    }
}
