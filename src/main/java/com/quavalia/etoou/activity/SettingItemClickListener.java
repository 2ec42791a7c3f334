/*
 * Dispatches a tap in the settings list to its action by the icon resource of the tapped item, not
 * by its position. Each branch returns straight away, and icons without a case do nothing.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.SettingBean;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.util.UpdateChecker;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
	final SettingActivity activity;

	SettingItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent();
		// Switching on the icon id keeps each action tied to its item even if the order of items
		// changes.
		switch (((SettingBean) this.activity.items.get(position)).getIcon()) {
		case R.drawable.icon_setting_upload_log:
			// Log upload is blocked first when payment is needed, then when no roll list exists,
			// in which case an import prompt is shown; only after both checks pass does the upload
			// start.
			if (Application.needPay) {
				ToastUtil.showLong(this.activity,this.activity.getString(R.string.need_pay));
				return;
			} else if (!Application.hasRollList) {
				DialogUtils.showImportPrompt(this.activity);
				return;
			} else {
				new LogUploader(this.activity).startUpload(false);
				return;
			}
		case R.drawable.icon_setting_update:
			// Constructing the checker is the whole action; the instance is not kept.
			new UpdateChecker(this.activity);
			return;
		case R.drawable.icon_setting_logout:
			DialogUtils.showMessageDialog(this.activity, this.activity.getString(R.string.prompt),this.activity.getString(R.string.warning_sure_logout),new SettingLogoutConfirmListener(this));
			return;
		case R.drawable.icon_setting_history:
			intent.setClass(this.activity, HistoryOperateActivity.class);
			this.activity.startActivity(intent);
			return;
		case R.drawable.icon_setting_about:
			intent.setClass(this.activity, AboutActivity.class);
			this.activity.startActivity(intent);
			return;
		case R.drawable.icon_setting_buy:
			intent.setClass(this.activity, BuyNoticeActivity.class);
			this.activity.startActivity(intent);
			return;
		case R.drawable.icon_setting_clear:
			this.activity.showClearCacheDialog();
			return;
		default:
			return;
		}
	}
}
