/*
 * Handles the allot button: with no rows selected it shows a toast and stops; otherwise it shows a
 * loading dialog and starts AllotCarSubmitTask on a new thread.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;

class AllotCarAllotClickListener implements View.OnClickListener {
	final AllotCarActivity activity;
	
	AllotCarAllotClickListener(AllotCarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// selectedItems is static on AllotCarActivity, so this check sees the selections shared by
		// every instance.
		if (AllotCarActivity.selectedItems.isEmpty()) {
			// 没有选择任何项
			ToastUtil.showShort(activity, activity.getString(R.string.activity_allot_car_noselect));
		} else {
			LoadingDialogUtil.show(
					activity, 
					activity.getString(R.string.process_default_wait));
			new Thread(new AllotCarSubmitTask(this)).start();
		}
	}
}
