/*
 * On back, calls confirmLeave(true) when hasChanges reports unsaved edits; otherwise it finishes
 * the activity directly.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class ReportAccountBackClickListener implements View.OnClickListener {
	final ReportAccountActivity activity;
	
	ReportAccountBackClickListener(ReportAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 如果需要保存，则提示是否保存
		if (activity.hasChanges()) {
            activity.confirmLeave(true);
		} else {
			activity.finish();
		}
	}
}
