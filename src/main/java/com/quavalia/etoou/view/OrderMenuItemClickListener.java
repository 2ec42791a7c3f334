/*
 * Routes a tap on the order menu grid to its screen. The route is keyed by the tapped item's name
 * string id rather than its position, so the item order in OrderMenuView can change without
 * changing what a tile opens. The ticket and dinner entries first need a route id in
 * Application.currentRollList; without one, a short toast asks for a journey instead.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.CommonUseTelActivity;
import com.quavalia.etoou.activity.OrderNotificationActivity;
import com.quavalia.etoou.activity.OrderRestaurantActivity;
import com.quavalia.etoou.activity.OrderSearchActivity;
import com.quavalia.etoou.activity.OrderTicketActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.HomeItemBean;
import com.quavalia.etoou.util.IntentUtil;
import com.quavalia.etoou.util.ToastUtil;

class OrderMenuItemClickListener implements AdapterView.OnItemClickListener {
    final OrderMenuView owner;

    OrderMenuItemClickListener(OrderMenuView view) {
        owner = view;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (((HomeItemBean) owner.items.get(position)).getNameId()) {
            case R.string.order_item_common_use_tel:
                IntentUtil.startActivity(owner.context, CommonUseTelActivity.class);
                return;
            case R.string.order_item_order_search:
                IntentUtil.startActivity(owner.context, OrderSearchActivity.class);
                return;
            case R.string.order_item_order_dinner:
                // A null route id means no journey is chosen; the same check guards the ticket
                // entry below.
                if (Application.currentRollList.getRouteId() != null) {
                    IntentUtil.startActivity(owner.context, OrderRestaurantActivity.class);
                    return;
                } else {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.toast_not_choose_journey));
                    return;
                }
            case R.string.order_item_order_ticket:
                if (Application.currentRollList.getRouteId() != null) {
                    IntentUtil.startActivity(owner.context, OrderTicketActivity.class);
                    return;
                } else {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.toast_not_choose_journey));
                    return;
                }
            case R.string.order_item_order_notification:
                IntentUtil.startActivity(owner.context, OrderNotificationActivity.class);
                return;
            // A name id with no case here does nothing, so a new menu item also needs its own case
            // in this switch.
            default:
                return;
        }
    }
}
