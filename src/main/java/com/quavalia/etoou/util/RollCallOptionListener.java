package com.quavalia.etoou.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Opens the roll-call status picker, which writes the chosen status back to the button.
 */
class RollCallOptionListener implements android.view.View.OnClickListener {

	private final Context context;
	private final String[] rollCallStatusArray;
	private final Button rollCallButton;

	RollCallOptionListener(Context context, String[] rollCallStatusArray, Button rollCallButton) {
		this.context = context;
		this.rollCallStatusArray = rollCallStatusArray;
		this.rollCallButton = rollCallButton;
	}

	@Override
	public void onClick(View v) {
		// The clicked view v is ignored; the picker always targets rollCallButton.
		DialogUtils.showOptionPicker(context, rollCallButton, rollCallStatusArray);
	}
}
