/*
 * Opens RestaurantActivity for a tapped row and passes the restaurant's ID in a Bundle, under the
 * key read from R.string.intent_key_id.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.RestaurantBean;
import com.quavalia.etoou.util.IntentUtil;

class OrderRestaurantItemClickListener implements AdapterView.OnItemClickListener {
    final OrderRestaurantActivity activity;

    OrderRestaurantItemClickListener(OrderRestaurantActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                            long id) {
        Bundle data = new Bundle();
        // index is used directly on activity.restaurants, so that list must hold the adapter's
        // rows in the same order, or the wrong restaurant opens.
        data.putString(activity.getString(R.string.intent_key_id), ((RestaurantBean) activity.restaurants.get(index)).getId());
        IntentUtil.startActivity(activity, RestaurantActivity.class, data);
    }
}
