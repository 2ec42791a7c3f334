package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

/**
 * Builds the message list off the UI thread, with the built-in messages first and then those
 * stored in the database.
 */
class SmsLibraryLoadTask implements Runnable {

	final SmsLibraryActivity activity;

	SmsLibraryLoadTask(SmsLibraryActivity smslibraryactivity) {
		activity = smslibraryactivity;
	}

	public void run() {
		String contents[] = activity.getResources().getStringArray(R.array.msg_content_array);
		int count = contents.length;
		for (int j = 0; j < count; j++) {
			ItemBean itembean = new ItemBean();
		    // Icon 0 marks a message as built in, which blocks editing it.
		    itembean.setIcon(0);
			itembean.setContent(contents[j]);
			activity.messages.add(itembean);
		}
		activity.messages.addAll(DatabaseOps.getSmsList());
		// The selection and the index map need the full list, so they are built only after both
		// sources are added.
		activity.restoreSelection(activity.messages);
		activity.buildIndexMap(activity.messages);
		MessageSender.send(activity.handler, 10);
	}
}
