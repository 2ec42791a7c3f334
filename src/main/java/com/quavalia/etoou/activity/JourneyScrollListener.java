/*
 * Scroll listener for the journey list. onScroll does nothing, and onScrollStateChanged tests
 * whether the last row is visible while owner.loading is false.
 */
package com.quavalia.etoou.activity;

import android.widget.AbsListView;

class JourneyScrollListener implements AbsListView.OnScrollListener {

	final JourneyActivity owner;

	JourneyScrollListener(JourneyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getLastVisiblePosition is zero-based, so one is added before comparing with the row
		// count: with 20 rows, the last visible position must be 19.
		if (view.getLastVisiblePosition() + 1 == view.getCount()
				&& !owner.loading) {
			// 滚动到底了
		}
	}
}
