/*
 * Maps a clicked tab's view id to its index through tabIdIndexMap and moves the pager there;
 * unregistered tabs throw on unboxing.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	TabClickListener(CustomViewPager customViewPager){
	
		pager = customViewPager;
	}
	
	@Override
	public void onClick(View v) {
		
		pager.viewPager.setCurrentItem((Integer)pager.tabIdIndexMap.get(v.getId()));
	}
	
	final CustomViewPager pager;
}
