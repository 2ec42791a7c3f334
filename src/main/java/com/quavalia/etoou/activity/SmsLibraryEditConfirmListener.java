/*
 * Saves an edited user message: updates indexMap, the list item, the saved default if it pointed
 * at the old text, and the database row, then redraws the list and closes the dialog. Empty and
 * duplicate texts are refused with a toast.
 */
package com.quavalia.etoou.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

class SmsLibraryEditConfirmListener implements android.view.View.OnClickListener {

	final SmsLibraryActivity activity;
	private final String text;
	private final int index;
	private final CustomDialog dialog;

	SmsLibraryEditConfirmListener(SmsLibraryActivity activity,String oldText, int position,CustomDialog dialog) {
		this.activity = activity;
		text = oldText;
		index = position;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		// The old text is removed from indexMap before the duplicate check, so saving it unchanged
		// is not reported as already existing.
		activity.indexMap.remove(text);
		String newText = activity.editText.getText().toString();
		if (!TextUtils.isEmpty(newText)) {
			if (activity.indexMap.containsKey(newText)) {
				ToastUtil.showShort(activity,activity.getString(R.string.dailog_msmlibrary_content_exist));
			} else {
				activity.indexMap.put(newText, String.valueOf(index));
				((ItemBean) activity.messages.get(index)).setContent(newText);
				// If the edited text was the saved default, the default is rewritten to the new
				// text so the selection still finds it.
				if (text.equals(activity.prefs.getString(activity.getString(R.string.spkey_value_msmdefault), ""))) {
					activity.prefs.putString(activity.getString(R.string.spkey_value_msmdefault), newText);
				}
				DatabaseOps.updateSmsMessage((ItemBean) activity.messages.get(index));
				ToastUtil.showShort(activity,activity.getString(R.string.dailog_msmlibrary_content_edit));
				activity.adapter.notifyDataSetChanged();
				dialog.dismiss();
			}
		} else {
			ToastUtil.showShort(activity,activity.getString(R.string.dailog_msmlibrary_content_unedit));
		}
	}
}
