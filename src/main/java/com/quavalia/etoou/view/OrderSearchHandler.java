/*
 * Delivers OrderSearchView's background results on the thread that built the view, since the
 * view's constructor creates this handler. Code 70 carries ticket orders and 71 carries restaurant
 * orders. Code 72 is posted by getScope when the group scope has no route id.
 */
package com.quavalia.etoou.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.ToastUtil;

class OrderSearchHandler extends Handler {
    final OrderSearchView owner;

    OrderSearchHandler(OrderSearchView view) {
        super();
        owner = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 70:
                owner.handleTicketResponse((RequestResultBean) msg.obj);
                return;
            case 71:
                owner.handleRestaurantResponse((RequestResultBean) msg.obj);
                return;
            case 72:
                // getScope runs on the loading thread, so its toast is shown from here.
                ToastUtil.showShort(owner.context, owner.context.getString(R.string.toast_not_choose_journey));
                return;
            // Unknown codes are dropped without effect.
            default:
                return;
        }
    }
}
