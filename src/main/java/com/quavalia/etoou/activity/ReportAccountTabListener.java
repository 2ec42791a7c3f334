/*
 * Shows the add button on tabs 1 to 4 and hides it on tab 0, which matches the toolbar listener
 * having no add action for page 0; any other mode leaves the button unchanged.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.widgets.ModeSelectListener;

class ReportAccountTabListener implements ModeSelectListener {
	final ReportAccountActivity activity;
	
	ReportAccountTabListener(ReportAccountActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int mode) {
		switch (mode){
		case 0:
			activity.addButton.setVisibility(View.GONE);
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			activity.addButton.setVisibility(View.VISIBLE);
			break;
		}
		
	}
}
