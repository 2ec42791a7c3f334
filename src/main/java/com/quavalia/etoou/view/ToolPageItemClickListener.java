/*
 * Opens the tool screen for the tapped grid cell: counter, flashlight or settings.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.CounterActivity;
import com.quavalia.etoou.activity.FlashlightActivity;
import com.quavalia.etoou.activity.SettingActivity;
import com.quavalia.etoou.model.HomeItemBean;
import com.quavalia.etoou.util.IntentUtil;

class ToolPageItemClickListener implements AdapterView.OnItemClickListener {
    final ToolPageView owner;

    ToolPageItemClickListener(ToolPageView toolPageView) {
        this.owner = toolPageView;   //constructor where we pass parent instance
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        HomeItemBean item = (HomeItemBean) this.owner.items.get(position);
        // Routing keys on the item's name string id, not on its position, so reordering the items
        // in ToolPageView still opens the right screen for each cell.
        switch (item.getNameId()) {
            case R.string.tool_item_counter:
                IntentUtil.startActivity(this.owner.context, CounterActivity.class);
                break;
            case R.string.tool_item_flashlight:
                IntentUtil.startActivity(this.owner.context, FlashlightActivity.class);
                break;
            case R.string.tool_item_set:
                IntentUtil.startActivity(this.owner.context, SettingActivity.class);
                break;
            // Any other name id does nothing.
            default:
                break;
        }
    }
}
