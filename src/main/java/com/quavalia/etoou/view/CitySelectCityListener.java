/*
 * Applies a city chosen in the option dialog. The city label takes the name at that index in the
 * owner's current city array, the owner is flagged as changed, and the dialog closes.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class CitySelectCityListener implements DialogClickListener {
    final CitySelectClickListener parent;

    CitySelectCityListener(CitySelectClickListener clickListener) {
        this.parent = clickListener;   //constructor where we pass parent instance
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // cities holds whatever array the owner last loaded, which is that province's list after a
        // province pick, so position must fall within it.
        this.parent.owner.cityText.setText(parent.owner.cities[position]);

        parent.owner.changed = true;
        dialog.dismiss();
    }
}
