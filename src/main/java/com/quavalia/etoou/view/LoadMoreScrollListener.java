/*
 * Requests the next page of orders for the view's type when the list comes to rest at its end.
 */
package com.quavalia.etoou.view;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final OrderSearchView owner;

    LoadMoreScrollListener(OrderSearchView view) {
        owner = view;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops, the last row is visible and no request is pending; e.g.
        // with 10 rows and last visible position 9, 9+1 equals 10. The loading flag keeps repeated
        // idle events from starting overlapping loads.
        if (view.getLastVisiblePosition() + 1 == view.getCount() && !owner.loading && AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            if (1 == owner.type) {
                owner.loadTicketOrders();
            } else if (2 == owner.type) {
                owner.loadRestaurantOrders();
            }
        }
    }
}
