/*
 * Runnable that fetches the city list for the view's current provinceId and posts the result to
 * the view's handler with what code 62, which ProvinceCityHandler routes to handleCities.
 */
package com.quavalia.etoou.view;

import android.util.Log;

import com.quavalia.etoou.util.MessageSender;

class CityLoadRunnable implements Runnable {
    final ProvinceCityView view;

    CityLoadRunnable(ProvinceCityView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Log.i("debug", "provinceID = " + this.view.provinceId);
        MessageSender.send(this.view.handler, 62, this.view.areaService.getCityList(this.view.provinceId));
    }
}
