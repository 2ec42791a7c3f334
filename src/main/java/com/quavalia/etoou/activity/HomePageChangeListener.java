/*
 * Keeps the home tab bar in step with swiping: pages 0 to 3 check the journey, trip, order and
 * tool buttons. HomeTabClickListener does the reverse and moves the pager when a tab is clicked.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;

/**
 * Page listener; only onPageSelected reacts, checking the tab matching the page.
 */
class HomePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final HomeActivity owner;

	HomePageChangeListener(HomeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// 什么都不做
	}

	@Override
	public void onPageSelected(int position) {

		// 滑动到哪个页面
		switch (position) {

		case 0:
			owner.tabGroup.check(R.id.radio_journey);
			break;

		case 1:
			owner.tabGroup.check(R.id.radio_trip);
			break;

		case 2:
			owner.tabGroup.check(R.id.radio_order);
			break;

		case 3:
			owner.tabGroup.check(R.id.radio_tool);
			break;

		// Pages past 3 leave the checked tab as it is.
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// 什么都不做
	}

}
