/*
 * On click, removes the bound driver bean from the DriversView's driver list and the bound row
 * from its list layout, then marks the drivers view changed.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.model.ReportAccountBean;

class DriverItemRemoveListener implements View.OnClickListener
{
	final DriversView driversView;
	private final ReportAccountBean bean;
	private final View itemView;

	DriverItemRemoveListener(DriversView driversView, ReportAccountBean bean, View view)
	{
		super();
		this.driversView = driversView;
		this.bean = bean;
		itemView = view;
	}

	@Override
	public void onClick(View view)
	{
		driversView.drivers.remove(bean);
		driversView.listLayout.removeView(itemView);
		driversView.changed = true;
	}
}
