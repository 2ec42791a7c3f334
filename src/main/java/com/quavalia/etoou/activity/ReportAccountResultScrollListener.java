/*
 * Starts loading the next page once scrolling comes to rest with the last row on screen.
 */
package com.quavalia.etoou.activity;

import android.widget.AbsListView;

class ReportAccountResultScrollListener implements AbsListView.OnScrollListener {
    final ReportAccountResultActivity activity;

    ReportAccountResultScrollListener(ReportAccountResultActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows, a last visible position of 19 gives 19 + 1 == 20. The isLoading
        // check stops a second request while one is running.
        if (view.getLastVisiblePosition() + 1 == view.getCount() && !activity.isLoading && scrollState == SCROLL_STATE_IDLE) {
            activity.loadNextPage();
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


}
