/*
 * Handles the add button of a GroupAllotView by reporting a new group route to the caller and
 * hiding the group panel.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.interf.OnRouteItemListener;

class GroupAllotAddClickListener implements View.OnClickListener {
    final GroupAllotView owner;

    private final OnRouteItemListener listener;

    GroupAllotAddClickListener(GroupAllotView groupAllotView, OnRouteItemListener listener) {
        this.owner = groupAllotView;   //constructor where we pass parent instance
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The number passed is one past the current group count; for example, 3 groups gives
            // 4. The panel hides even when no listener is set.
            listener.onRouteItem(owner.groups.size()+1, owner.selectedGroup);
        }

        owner.groupView.setVisibility(View.GONE);
    }
}
