/*
 * Opens an option dialog for the province or city button of a CitySelectView, passing the label's
 * current trimmed text and the matching name array. The chosen entry comes back through
 * CitySelectProvinceListener or CitySelectCityListener, which update the owner.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

class CitySelectClickListener implements View.OnClickListener {
    final CitySelectView owner;

    CitySelectClickListener(CitySelectView citySelectView) {
        this.owner = citySelectView;   //constructor where we pass parent instance
    }

    @Override
	public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_province:
                DialogUtils.showOptionDialog(owner.context, this.owner.provinceText.getText().toString()
                        .trim(), this.owner.provinces, new CitySelectProvinceListener(this));
                break;
            case R.id.btn_city:
                // The city choices come from owner.cities, which a province pick replaces, so the
                // list offered follows the last chosen province.
                DialogUtils.showOptionDialog(owner.context, this.owner.cityText.getText().toString().trim(),
                        owner.cities, new CitySelectCityListener(this));
                break;
        }
    }

}
