/*
 * Adds a typed message to the library. Empty text and text already in indexMap are refused with a
 * toast. Otherwise the text is recorded in indexMap, the list and the database, and the list is
 * redrawn and the dialog closed.
 */
package com.quavalia.etoou.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

class SmsLibraryCreateListener implements android.view.View.OnClickListener {
	
	final SmsLibraryActivity activity;
	private final CustomDialog dialog;

	SmsLibraryCreateListener(SmsLibraryActivity activity,CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		String content = activity.editText.getText().toString();
		if (!TextUtils.isEmpty(content)) {
			if (activity.indexMap.containsKey(content)) {
				ToastUtil.showShort(activity,activity.getString(R.string.dailog_msmlibrary_content_exist));
			} else {
				// The stored value is the list size plus one before the add, so with 5 messages
				// the new text maps to "6".
				activity.indexMap.put(content, String.valueOf(activity.messages.size() + 1));
				ItemBean item = new ItemBean();
				// Icon 1 marks a user's own text, which the long-press handler lets the user edit,
				// unlike built-in texts with icon 0.
				item.setIcon(1);
				item.setContent(content);
				activity.messages.add(item);
				DatabaseOps.insertSms(item);
				// The newest own text comes first in getSmsList; its row id lets it be edited or deleted at once.
				item.setId(((ItemBean) DatabaseOps.getSmsList().get(0)).getId());
				ToastUtil.showShort(activity,activity.getString(R.string.dailog_msmlibrary_content_create));
				activity.adapter.notifyDataSetChanged();
				dialog.dismiss();
			}
		} else {
			ToastUtil.showShort(activity, activity.getString(R.string.dailog_msmlibrary_content_uncreate));
		}
	}
}
