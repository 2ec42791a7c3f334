/*
 * Deletes one guide entry on click by removing its bean from the GuidesView's guide list and its
 * view from the list layout, then flags the guides view changed.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.model.ReportAccountBean;

class GuideCardRemoveListener implements View.OnClickListener
{
    final GuidesView guidesView;
    private final ReportAccountBean bean;
    private final View itemView;

    GuideCardRemoveListener(GuidesView guidesView, ReportAccountBean bean, View view)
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
