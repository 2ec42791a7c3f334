/*
 * Save button of the fee dialog for one member. When the amount is empty it passes false to
 * setDialogShowing, shows a toast and leaves the member where it is. Otherwise it passes true,
 * moves the member from ungathered to gathered with status "1", the typed amount and note, closes
 * the dialog and saves.
 */
package com.quavalia.etoou.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.ToastUtil;

class GatheringPaymentSaveListener implements android.content.DialogInterface.OnClickListener {

	final GatheringActivity owner;
	private final Context context;
	private final int position;
	private final MemberBean item;

	GatheringPaymentSaveListener(GatheringActivity owner, Context context,
			int position, MemberBean item) {
		this.owner = owner;
		this.context = context;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Only emptiness is checked here. GatheringTotalsTask later parses gathered payments with
		// Float.parseFloat, which throws on text that is not a number.
		String amount = owner.moneyEdit.getText().toString();
		if (TextUtils.isEmpty(amount)) {

			owner.setDialogShowing(dialog, false);

			ToastUtil.showLong(context,
					owner.getString(R.string.dailog_gathering_payment));

		} else {

			owner.setDialogShowing(dialog, true);

			owner.ungatheredItems.remove(position);
			item.setAgencyfundStatus("1");
			item.setPayment(amount);
			item.setPayexplain(owner.commentEdit.getText().toString());
			owner.gatheredItems.add(item);
			dialog.dismiss();
			owner.saveAndRefresh(item);
			
		}
	}

}
