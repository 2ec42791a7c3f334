/*
 * On click, removes the bound guide bean from the GuidesView guide list and the bound row from its
 * list layout, then marks the view changed.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.model.ReportAccountBean;

class GuideItemRemoveListener implements View.OnClickListener
{
	final GuidesView guidesView;
	private final ReportAccountBean bean;
	private final View itemView;

	GuideItemRemoveListener(GuidesView guidesView, ReportAccountBean bean, View view)
	{
		super();
		this.guidesView = guidesView;
		this.bean = bean;
		itemView = view;
	}

	@Override
	public void onClick(View view)
	{
		guidesView.guides.remove(bean);
		guidesView.listLayout.removeView(itemView);
		guidesView.changed = true;
	}
}
