/*
 * Fills the message list with built-in resource texts, marked icon 0, followed by the saved
 * database texts, then restores the selection, builds indexMap and posts message 10.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

class SmsLibraryLoadTask implements Runnable {

	final SmsLibraryActivity activity;

	SmsLibraryLoadTask(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		String contents[] = activity.getResources().getStringArray(R.array.msg_content_array);
		int count = contents.length;
		for (int j = 0; j < count; j++) {
			ItemBean item = new ItemBean();
		    item.setIcon(0);
			item.setContent(contents[j]);
			activity.messages.add(item);
		}
		activity.messages.addAll(DatabaseOps.getSmsList());
		// Selection and index map are built only after both sources are added, so positions match
		// the final list.
		activity.restoreSelection(activity.messages);
		activity.buildIndexMap(activity.messages);
		MessageSender.send(activity.handler, 10);
	}
}
