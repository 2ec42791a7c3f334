/*
 * Deletes one driver entry on click by dropping its bean from the DriversView's driver list and
 * its item view from the list layout.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.model.ReportAccountBean;

class DriverCardRemoveListener implements View.OnClickListener
{
    final DriversView driversView;
    private final ReportAccountBean bean;
    private final View itemView;

    DriverCardRemoveListener(DriversView driversView, ReportAccountBean bean, View view)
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
		// Setting changed makes FoundationView.hasUnsavedChanges report true until saveFoundation
		// clears it.
		driversView.changed = true;
    }
}
