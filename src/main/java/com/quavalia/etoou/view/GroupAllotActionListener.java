/*
 * Drives letter-index navigation for a GroupAllotView. A letter shows the hint and scrolls the
 * member list, and the no-value action hides the hint.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.interf.OnActionListener;

class GroupAllotActionListener implements OnActionListener {
    final GroupAllotView owner;

    GroupAllotActionListener(GroupAllotView groupAllotView) {
        this.owner = groupAllotView;   //constructor where we pass parent instance
    }

    @Override
    public void onAction() {
        this.owner.letterText.setVisibility(View.GONE);
    }

    @Override
    public void onActionWithValue(String text) {
        this.owner.letterText.setVisibility(View.VISIBLE);
        this.owner.letterText.setText(text);

        for (int i = 0; i < this.owner.members.size(); i++) {
            // The adapter's positionsByHead maps a head letter to the list position to jump to;
            // letters without an entry leave the list where it is.
            if (this.owner.adapter.positionsByHead.containsKey(text)) {
                this.owner.memberListView.setSelection((Integer) this.owner.adapter.positionsByHead.get(text));
            }
        }
    }
}
