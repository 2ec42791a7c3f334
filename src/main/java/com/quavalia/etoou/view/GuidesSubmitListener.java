/*
 * Checks the trimmed guide name and phone fields on submit, shows a short toast for the first
 * empty one, and otherwise hands both values to GuidesView.addGuide.
 */
package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.ToastUtil;

class GuidesSubmitListener implements View.OnClickListener
{
	final GuidesView guidesView;

	GuidesSubmitListener(GuidesView guidesView)
	{
		super();
		this.guidesView = guidesView;
	}

	@Override
	public void onClick(View view)
	{
		String name = guidesView.nameEdit.getText().toString().trim();
		String phone = guidesView.phoneEdit.getText().toString().trim();
		// Whitespace-only input is empty after the trim, and the name is checked before the phone.
		if (TextUtils.isEmpty(name)){
			ToastUtil.showShort(guidesView.context, guidesView.context.getString(R.string.warning_input_name));
		}else if (TextUtils.isEmpty(phone)){
			ToastUtil.showShort(guidesView.context, guidesView.context.getString(R.string.warning_input_phone));
		}else {
			guidesView.addGuide(name, phone);
		}
	}
}
