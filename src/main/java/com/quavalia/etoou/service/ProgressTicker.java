/*
 * While progress is below 100, posts a refresh message to the handler and reschedules itself a
 * second later; reaching 100 ends the loop.
 */
package com.quavalia.etoou.service;

import com.quavalia.etoou.util.MessageSender;

class ProgressTicker implements Runnable {
    final UpdateService service;

    ProgressTicker(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.progress < 100) {
            MessageSender.send(service.handler, 0);
            service.handler.postDelayed(service.progressTask, 1000L);
        }
    }
}
