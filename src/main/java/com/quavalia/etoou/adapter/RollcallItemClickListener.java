/*
 * Toggles the action popup for a tapped roll-call row and picks the popup's background from where
 * the row sits on screen.
 */
package com.quavalia.etoou.adapter;

import android.util.DisplayMetrics;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DensityUtil;

class RollcallItemClickListener implements View.OnClickListener {
	final RollcallAdapter adapter;
	private final int position;
	private final RollcallViewHolder holder;

	RollcallItemClickListener(RollcallAdapter adapter, int position, RollcallViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		this.adapter.dismissPopup();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		DisplayMetrics dm = this.adapter.context.getResources().getDisplayMetrics();
		// Tapping the selected row again only clears the selection, since the popup was already
		// dismissed above.
		if (this.adapter.selectedPosition == this.position) {
			this.adapter.selectedPosition = -1;
		} else {
			this.adapter.selectedPosition = this.position;
			// Pick the popup background depending on whether the item is near the bottom of the screen
			if (location[1] + view.getHeight() > dm.heightPixels - DensityUtil.dip2px(this.adapter.context, 53.0F)) {
				this.adapter.popupView.findViewById(R.id.popwindow_background)
						.setBackgroundResource(R.drawable.popupwindow_rollcall_list_bg_up);
				this.adapter.showPopup(view, this.position, this.holder);
			} else {
				this.adapter.popupView.findViewById(R.id.popwindow_background)
						.setBackgroundResource(R.drawable.popupwindow_rollcall_list_bg_down);
				this.adapter.showPopup(view, this.position, this.holder);
			}
		}
	}
}
