/*
 * Applies a choice from the province or city chooser to ProvinceCityView, picking the branch by
 * the type tag given at construction. A province choice stores the name and id, reports them
 * through the view's listener, and requests that province's cities. A city choice stores its own
 * name and id and reports all four values.
 */
package com.quavalia.etoou.view;

import java.util.HashMap;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class ProvinceCitySelectListener implements DialogClickListener {

    final ProvinceCityView view;

    private final String type;

    ProvinceCitySelectListener(ProvinceCityView view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {

        if ("province".equals(this.type)) {
            // position indexes both the names list and provinceList, so the two must stay in the
            // same order. The id is read from the map's province_id key.
            this.view.provinceName = (String) this.view.provinceNames.get(position);
            this.view.provinceId = (String) ((HashMap) this.view.provinceList.get(position)).get("province_id");
            this.view.provinceButton.setText(this.view.provinceName);
            if (this.view.listener != null) {
                this.view.listener.onResult(this.view.provinceId, this.view.provinceName);
            }

            // Cities are requested only after provinceId is set, because CityLoadRunnable reads
            // it.
            this.view.requestCities();
        } else if ("city".equals(this.type)) {
            this.view.cityName = (String) this.view.cityNames.get(position);
            this.view.cityId = (String) ((HashMap) this.view.cityList.get(position)).get("city_id");
            this.view.cityButton.setText(this.view.cityName);
            if (this.view.listener != null) {
                this.view.listener.onResultDetail(this.view.provinceId, this.view.provinceName, this.view.cityId, this.view.cityName);
            }
        }
        dialog.dismiss();
    }
}
