package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Sets the chosen city from the list loaded for the current province and marks the change.
 */
class CitySelectCityListener implements DialogClickListener {
    final CitySelectClickListener parent;

    CitySelectCityListener(CitySelectClickListener h1) {
        this.parent = h1;   //constructor where we pass parent instance
    }

    @Override
    public void onDialogResult(CustomDialog citySelectCityListener, int progress, Object obj) {
        this.parent.owner.cityText.setText(parent.owner.cities[progress]);

        parent.owner.changed = true;
        citySelectCityListener.dismiss();
    }
}
