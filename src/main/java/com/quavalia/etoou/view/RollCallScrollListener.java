/*
 * Clears the current selection of the roll call list whenever its scroll state changes.
 */
package com.quavalia.etoou.view;

import android.widget.AbsListView;

class RollCallScrollListener implements AbsListView.OnScrollListener {
    final RollCallListView owner;

    RollCallScrollListener(RollCallListView rollCallListView) {
        this.owner = rollCallListView;   //constructor where we pass parent instance
    }

    /**
     * Required by the interface; per-frame scroll positions are not used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动时清除当前选中项
        this.owner.adapter.dismissPopup();
        // -1 stands for no selected row. Both steps run on every state change, including the
        // return to idle.
        this.owner.adapter.selectedPosition = -1;
    }
}
