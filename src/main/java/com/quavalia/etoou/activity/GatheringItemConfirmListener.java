/*
 * Undoes a collected fee once the user confirms. The member moves from the gathered list back to
 * the ungathered list with status "0" and its payment and note cleared, then the owner saves and
 * redraws.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class GatheringItemConfirmListener implements DialogClickListener {

	final GatheringActivity owner;
	private final int position;
	private final MemberBean item;

	GatheringItemConfirmListener(GatheringActivity owner, int position,
			MemberBean item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onDialogResult(CustomDialog dialog, int which, Object extra) {

		// position must index gatheredItems; remove(int) removes by index and throws if it is out
		// of range.
		owner.gatheredItems.remove(position);
		item.setAgencyfundStatus("0");
		item.setPayment("");
		item.setPayexplain("");
		owner.ungatheredItems.add(item);
		owner.saveAndRefresh(item);

		dialog.dismiss();
	}
}
