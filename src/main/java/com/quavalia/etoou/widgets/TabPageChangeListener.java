/*
 * Reacts only to page selection: it rechecks the tabs first and then tells the optional
 * ModeSelectListener, so that listener sees the updated tabs.
 */
package com.quavalia.etoou.widgets;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	TabPageChangeListener(CustomViewPager customViewPager){
		
		pager = customViewPager;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		pager.updateTabCheck(position);

		if(pager.pageChangeListener != null){
			pager.pageChangeListener.onTabSelected(position);
		}
	}
	
	final CustomViewPager pager;
}
