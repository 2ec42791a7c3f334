/*
 * Applies a province chosen in the option dialog and resets the city to the first entry of that
 * province's list, then marks the owner changed and closes the dialog.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class CitySelectProvinceListener implements DialogClickListener {
    final CitySelectClickListener parent;

    CitySelectProvinceListener(CitySelectClickListener clickListener) {
        this.parent = clickListener;   //constructor where we pass parent instance
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // cityArrayIds runs parallel to provinces, so position picks both the province name and
        // the resource id of its city array.
        parent.owner.cities = parent.owner.context.getResources()
                .getStringArray(this.parent.owner.cityArrayIds[position]);
        parent.owner.provinceText.setText(this.parent.owner.provinces[position]);
        // The newly loaded city array must have at least one entry, or cities[0] throws.
        parent.owner.cityText.setText(this.parent.owner.cities[0]);

        parent.owner.changed = true;
        dialog.dismiss();
    }
}
