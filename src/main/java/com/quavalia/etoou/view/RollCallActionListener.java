/*
 * Drives letter-index navigation for a RollCallListView. A letter shows the floating hint and
 * scrolls to that letter's row, and the no-value action hides the hint.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.interf.OnActionListener;

class RollCallActionListener implements OnActionListener {
    final RollCallListView owner;

    RollCallActionListener(RollCallListView rollCallListView) {
        this.owner = rollCallListView;   //constructor where we pass parent instance
    }

    @Override
    public void onAction() {
        this.owner.letterHint.setVisibility(View.GONE);
    }

    @Override
    public void onActionWithValue(String text) {
        this.owner.letterHint.setVisibility(View.VISIBLE);
        this.owner.letterHint.setText(text);

        // The adapter's index map gives the row position for each letter; letters missing from it
        // only update the hint.
        if (this.owner.adapter.getIndexMap().containsKey(text)) {
            this.owner.listView.setSelection((Integer) this.owner.adapter.getIndexMap().get(text));
        }
    }
}
