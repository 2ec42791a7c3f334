/*
 * Sends clicks on the province and city buttons of a ProvinceCityView to its chooser, which opens
 * the province or city name list with a matching type tag.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.R;

class AreaButtonClickListener implements View.OnClickListener {
    final ProvinceCityView view;

    AreaButtonClickListener(ProvinceCityView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_province:
                // Until the province list has loaded, the click does nothing. The city button
                // below follows the same rule.
                if (this.view.provinceLoaded) {
                    this.view.openChooser(this.view.provinceNames, "province");
                    return;
                }
                return;
            case R.id.btn_city:
                if (this.view.cityLoaded) {
                    this.view.openChooser(this.view.cityNames, "city");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
