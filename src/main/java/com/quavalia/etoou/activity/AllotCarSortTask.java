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
		// Runs off the UI thread, so the list must not be read or redrawn until message 44
		// arrives.
		Collections.sort(this.activity.items, comparator);
		MessageSender.send(this.activity.handler, 44);
	}
}
