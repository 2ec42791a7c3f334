/*
 * Returns the chosen message to the caller with result code 1 under the extra "message", then
 * closes the screen.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemBean;

class SmsLibraryConfirmListener implements android.view.View.OnClickListener {

	final SmsLibraryActivity activity;

	SmsLibraryConfirmListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.chosenMessage = activity.prefs.getString(activity.getString(R.string.spkey_value_msmdefault), "");
		// An empty saved default falls back to the first message in the list, which is the first
		// built-in text once loading has run.
		if ("".equals(activity.chosenMessage)) {
			activity.chosenMessage = ((ItemBean) activity.messages.get(0)).getContent();
		}
		Intent intent = activity.getIntent();
		intent.putExtra("message", activity.chosenMessage);
		activity.setResult(1, intent);
		activity.finish();
	}
}
