/*
 * Applies a pick from the area dialog. The position indexes both areaList and areaNames, so the
 * two lists must stay aligned. The area id and name are applied, the condition listener gets the
 * city and area ids if one is set, and the dialog closes.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

import java.util.HashMap;

class AreaSelectListener implements DialogClickListener {
    final OrderRestaurantView owner;

    AreaSelectListener(OrderRestaurantView view) {
        owner = view;
    }

    public void onDialogResult(CustomDialog dialog, int position, Object tag) {
        // The entry's "area_id" value is stored in selectedAreaId; selectedCityId is passed
        // along unchanged.
        owner.selectedAreaId = (String) ((HashMap) owner.areaList.get(position)).get("area_id");
        owner.areaButton.setText((CharSequence) owner.areaNames.get(position));
        if (owner.conditionListener != null) {
            owner.conditionListener.onStringPair(owner.selectedCityId, owner.selectedAreaId);
        }
        dialog.dismiss();
    }
}
