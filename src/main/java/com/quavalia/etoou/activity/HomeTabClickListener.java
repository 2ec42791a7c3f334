/*
 * Moves the home pager to the page of the clicked tab. Pages 0 to 3 follow the same order
 * HomePageChangeListener uses to check the tabs, and views with other ids are ignored.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class HomeTabClickListener implements View.OnClickListener {

	final HomeActivity owner;

	HomeTabClickListener(HomeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.radio_journey:
			owner.viewPager.setCurrentItem(0);
			break;

		case R.id.radio_trip:
			owner.viewPager.setCurrentItem(1);
			break;

		case R.id.radio_order:
			owner.viewPager.setCurrentItem(2);
			break;

		case R.id.radio_tool:
			owner.viewPager.setCurrentItem(3);
			break;
		}
	}

}
