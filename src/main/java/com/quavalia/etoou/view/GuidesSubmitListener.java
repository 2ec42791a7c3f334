package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.ToastUtil;

/**
 * Checks the name before the phone, so when both are blank only the name warning shows; trimmed
 * whitespace counts as empty.
 */
class GuidesSubmitListener implements View.OnClickListener
{
	final GuidesView guidesView;

	GuidesSubmitListener(GuidesView guidesview)
	{
		super();
		guidesView = guidesview;
	}

	@Override
	public void onClick(View view)
	{
		String s = guidesView.nameEdit.getText().toString().trim();
		String s1 = guidesView.phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(s)){
			ToastUtil.showShort(guidesView.context, guidesView.context.getString(R.string.warning_input_name));
		}else if (TextUtils.isEmpty(s1)){
			ToastUtil.showShort(guidesView.context, guidesView.context.getString(R.string.warning_input_phone));
		}else {
			// Reached only when both trimmed fields are non-empty.
			guidesView.addGuide(s, s1);
		}
	}
}
