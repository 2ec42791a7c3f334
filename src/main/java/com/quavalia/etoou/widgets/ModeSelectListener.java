/*
 * Receives the page position CustomViewPager reports after each page selection.
 */
package com.quavalia.etoou.widgets;

public interface ModeSelectListener {

	public void onTabSelected(int position);
}
