package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.model.ReportAccountBean;

/**
 * Opens the edit dialog for the tapped report.
 */
class HotelItemClickListener implements AdapterView.OnItemClickListener
{
	final HotelReportView owner;

	HotelItemClickListener(HotelReportView owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The position indexes reportList directly, which holds while the adapter shows that
		// list in the same order.
		owner.showEditDialog((ReportAccountBean)owner.reportList.get(position));
	}
}
