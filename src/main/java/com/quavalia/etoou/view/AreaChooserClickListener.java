/*
 * Opens the area chooser with the loaded area names when clicked; clicks that come before
 * areasLoaded is set do nothing.
 */
package com.quavalia.etoou.view;

import android.view.View;

class AreaChooserClickListener implements View.OnClickListener {
    final OrderRestaurantView owner;

    AreaChooserClickListener(OrderRestaurantView view) {
        owner = view;
    }

    public void onClick(View v) {
        if (owner.areasLoaded) {
            owner.showAreaChooser(owner.areaNames);
        }
    }
}
