/*
 * Opens the detail screen for a tapped order and passes its destination, relation and order ids in
 * a bundle keyed by string resources.
 */
package com.quavalia.etoou.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.OrderRestaurantInfoActivity;
import com.quavalia.etoou.activity.OrderTicketInfoActivity;
import com.quavalia.etoou.model.OrderBean;
import com.quavalia.etoou.util.IntentUtil;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderSearchView owner;

    OrderItemClickListener(OrderSearchView view) {
        owner = view;
    }

    /**
     * The position indexes "orders" directly, so tapping the footer row would exceed its bounds.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String orderStatus = ((OrderBean) owner.orders.get(position)).getStatus();
        Bundle bundle = new Bundle();
        bundle.putString(owner.context.getString(R.string.intent_key_id), ((OrderBean) owner.orders.get(position)).getDestinationId());
        bundle.putString(owner.context.getString(R.string.intent_key_relation_id), ((OrderBean) owner.orders.get(position)).getRelationId());
        bundle.putString(owner.context.getString(R.string.intent_key_consume_id), ((OrderBean) owner.orders.get(position)).getId());
        // Only statuses "0" and "1" add the cancel-order flag; for other statuses the key is
        // absent rather than false.
        if ("0".equals(orderStatus) || "1".equals(orderStatus)) {
            bundle.putBoolean(owner.context.getString(R.string.intent_key_cancel_order), true);
        }
        // Ticket lists open the ticket screen with request code 1, and restaurant lists open the
        // restaurant screen with code 2; any other type starts nothing.
        if (1 == owner.type) {
            IntentUtil.startActivityForResult(owner.context, OrderTicketInfoActivity.class, bundle, 1);
        } else if (2 == owner.type) {
            IntentUtil.startActivityForResult(owner.context, OrderRestaurantInfoActivity.class, bundle, 2);
        }
    }
}
