/*
 * Dispatches the restaurant screen's server replies on the handler's thread. Code 68 carries the
 * ticket info from RestaurantLoadTask for showRestaurantInfo, and code 69 carries an order result
 * for handleOrderResult; other codes are ignored.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class RestaurantHandler extends Handler {
    final RestaurantActivity activity;

    RestaurantHandler(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 68:
                RequestResultBean result = (RequestResultBean) msg.obj;
                activity.showRestaurantInfo(result);
                break;
            case 69:
                result = (RequestResultBean) msg.obj;
                activity.handleOrderResult(result);
                break;
            default:
        }
    }
}
