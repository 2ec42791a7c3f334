/*
 * Handles the save, upload and add toolbar buttons by view ID.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class ReportAccountToolbarListener implements View.OnClickListener {
	final ReportAccountActivity activity;
	
	ReportAccountToolbarListener(ReportAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		// 保存账目
		case R.id.btn_save:
			activity.saveChanges();
			break;
		// 上传账目与预览
		case R.id.btn_upload:
			// If there are unsaved edits, upload goes through confirmLeave(false) instead of
			// previewing; without edits it calls previewReport directly.
			if (activity.hasChanges()){
				activity.confirmLeave(false);
			} else {
				activity.previewReport();
			}
			break;
		case R.id.btn_add:
			// The cases follow the views order built in ReportAccountInitTask: page 0, the
			// foundation page, has no add action, and page 4 uses showAccountDialog instead of
			// showEditDialog.
			switch (activity.viewPager.getCurrentItem()){
			case 1:
				activity.scenicPage.showEditDialog(null);
				break;
			case 2:
				activity.lodgingPage.showEditDialog(null);
				break;
			case 3:
				activity.restaurantPage.showEditDialog(null);
				break;
			case 4:
				activity.otherPage.showAccountDialog(null);
				break;
			}
			break;
		}
	}
}
