/*
 * Receives load results on the handler's thread. Code 61 goes to handleProvinces and code 62 to
 * handleCities, matching what ProvinceLoadRunnable and CityLoadRunnable send.
 */
package com.quavalia.etoou.view;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class ProvinceCityHandler extends Handler {
    final ProvinceCityView view;

    ProvinceCityHandler(ProvinceCityView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with any other code are ignored.
        switch (message.what) {
            case 61:
                this.view.handleProvinces((RequestResultBean) message.obj);
                break;
            case 62:
                this.view.handleCities((RequestResultBean) message.obj);
                break;
        }
    }
}
