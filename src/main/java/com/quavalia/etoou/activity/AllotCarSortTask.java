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
		SortComparator comparator = new SortComparator(sortMode);
		// Posted to the UI thread, where the adapter reads the list; while the list is still
		// loading there is nothing shown to sort, and the load closes the dialog.
		if (activity.adapter == null) {
			return;
		}
		Collections.sort(this.activity.items, comparator);
		MessageSender.send(this.activity.handler, 44);
	}
}
