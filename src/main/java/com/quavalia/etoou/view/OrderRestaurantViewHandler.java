/*
 * Handles messages on the looper of the thread that constructed it, so background results such as
 * the area list reach OrderRestaurantView there.
 */
package com.quavalia.etoou.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class OrderRestaurantViewHandler extends Handler {
    final OrderRestaurantView owner;

    OrderRestaurantViewHandler(OrderRestaurantView view) {
        super();
        owner = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 64:
                // Code 64 is the area-list result posted by AreaLoadTask.
                owner.handleAreas((RequestResultBean) msg.obj);
                return;
            // Other message codes are ignored.
            default:
                return;
        }
    }
}
