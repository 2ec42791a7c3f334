/*
 * Fetches the province list and posts it to the view's handler with code 61, which
 * ProvinceCityHandler routes to handleProvinces.
 */
package com.quavalia.etoou.view;

import com.quavalia.etoou.util.MessageSender;

class ProvinceLoadRunnable implements Runnable {
    final ProvinceCityView view;

    ProvinceLoadRunnable(ProvinceCityView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MessageSender.send(this.view.handler, 61, this.view.areaService.getProvinceList());
    }
}
