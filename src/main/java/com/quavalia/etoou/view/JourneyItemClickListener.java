/*
 * Opens an activity for the tapped cell of JourneyView's grid, choosing it by the item's name
 * string resource id rather than by its position. The journey item opens ImportRollCallActivity,
 * the notification item opens NotificationActivity, and the report-account item opens
 * ReportAccountResultActivity.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.activity.NotificationActivity;
import com.quavalia.etoou.activity.ReportAccountResultActivity;
import com.quavalia.etoou.model.HomeItemBean;
import com.quavalia.etoou.util.IntentUtil;

class JourneyItemClickListener implements AdapterView.OnItemClickListener {
    final JourneyView owner;

    JourneyItemClickListener(JourneyView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes owner.items directly, which is the same list JourneyView gave the grid
        // adapter. An item with any other name id does nothing.
        HomeItemBean item = (HomeItemBean) owner.items.get(position);
        switch (item.getNameId()) {
            case R.string.home_item_journey:
                IntentUtil.startActivity(owner.context, ImportRollCallActivity.class);
                break;
            case R.string.journey_item_notification:
                IntentUtil.startActivity(owner.context, NotificationActivity.class);
                break;
            case R.string.journey_item_report_account:
                IntentUtil.startActivity(owner.context, ReportAccountResultActivity.class);
                break;
        }
    }
}
