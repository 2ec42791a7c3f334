/*
 * Clicking a member of the selected group moves it back to the owner through addMember and removes
 * it from the group.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.model.MemberBean;

class MemberRemoveClickListener implements AdapterView.OnItemClickListener {

    final GroupAllotView owner;

    MemberRemoveClickListener(GroupAllotView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The member is read before it is removed, because removal shifts the later items down one
        // place.
        this.owner.addMember((MemberBean) this.owner.selectedGroup.getItems().get(position));
        this.owner.selectedGroup.getItems().remove(position);
        // When the last member leaves, the group view is hidden instead of refreshed.
        if (this.owner.selectedGroup.getItems().isEmpty()) {
        	 this.owner.groupView.setVisibility(View.GONE);
        } else {
            this.owner.groupAdapter.notifyDataSetChanged();
        }
    }
}
