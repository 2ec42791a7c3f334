package com.quavalia.etoou.activity;

import android.widget.AbsListView;

/**
 * Loads the next page when the user scrolls to the end of the phone list.
 */
class CommonUseTelScrollListener implements AbsListView.OnScrollListener {

    /** Owning Activity instance. */
    final CommonUseTelActivity activity;

    /**
     * @param activity owning Activity instance
     */
    CommonUseTelScrollListener(CommonUseTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view,
                                     int scrollState) {
        // The next page loads only once scrolling stops at the last row and no load is running, so
        // it does not load twice.
        if ((view.getLastVisiblePosition() + 1) == view.getCount()
                && !activity.loading
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.loadNextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
