/*
 * Guards the regain-card button of the member detail dialog. With a blank room-number field it
 * shows a warning toast. Otherwise it opens a picker over the regain statuses, and the chosen
 * label is written to the button.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.R;

class RegainCardClickListener implements android.view.View.OnClickListener {

	private final EditText allotCardEdit;
	private final Context context;
	private final Button regainButton;
	private final String[] regainStatusArray;

	RegainCardClickListener(EditText allotCardEdit, Context context,
			Button regainButton, String[] regainStatusArray) {
		this.allotCardEdit = allotCardEdit;
		this.context = context;
		this.regainButton = regainButton;
		this.regainStatusArray = regainStatusArray;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed first, so input made only of whitespace counts as blank and the
		// picker stays closed.
		if (TextUtils.isEmpty(this.allotCardEdit.getText().toString().trim())) {
			ToastUtil.showShort(
					context,
					context.getString(R.string.warning_not_allot_card));
		} else {
			DialogUtils.showRegainPicker(context, regainButton, regainStatusArray);
		}
	}
}
