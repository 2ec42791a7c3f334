package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

/**
 * Handles async results from attraction detail loading and order creation.
 */
class AttractionsHandler extends Handler {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /**
     * @param activity owning activity instance
     */
    AttractionsHandler(AttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 65 and 66 must match what AttractionsLoader and AttractionsSubmitTask post; other
        // codes are dropped silently.
        switch (msg.what) {
            case 65:
                activity.handleDetailResult((RequestResultBean) msg.obj);
                break;
            case 66:
                activity.handleOrderResult((RequestResultBean) msg.obj);
                break;
            default:
                break;
        }
    }
}
