/*
 * Shows or hides one view on each click by switching it between VISIBLE and GONE; the detail
 * dialog uses it for its extra section.
 */
package com.quavalia.etoou.util;

import android.view.View;

class ToggleViewListener implements android.view.View.OnClickListener {

	private final View view;

	ToggleViewListener(View view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// isShown is also false when an ancestor is hidden, and in that case the click sets this
		// view to VISIBLE.
		if (this.view.isShown()) {
			this.view.setVisibility(View.GONE);
		} else {
			this.view.setVisibility(View.VISIBLE);
		}
	}
}
