package com.quavalia.etoou.activity;

import java.util.Collections;

import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SortComparator;

/**
 * Sorts the activity's items in place by the given mode, then posts message 44.
 */
class AllotCarSortTask implements Runnable {
	final AllotCarActivity activity;
	private final int sortMode;

	AllotCarSortTask(AllotCarActivity activity, int mode) {
		this.activity = activity;
		sortMode = mode;
	}

	public void run() {
		final SortComparator comparator = new SortComparator(sortMode);
		// The adapter reads the list on the UI thread, so the sort runs there too; while the list
		// is still loading there is nothing shown to sort, and the load closes the dialog.
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity.adapter == null) {
					return;
				}
				Collections.sort(activity.items, comparator);
				MessageSender.send(activity.handler, 44);
			}
		});
	}
}
