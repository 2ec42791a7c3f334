/*
 * Routes UpdateService's result codes to its notification methods: what 0 refreshes progress, 1
 * finishes the download and 2 reports failure, matching the codes its callers send.
 */
package com.quavalia.etoou.service;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                service.updateProgress();
                break;
            case 1:
                service.onDownloadComplete();
                break;
            case 2:
                service.onDownloadFailed();
                break;
        }
    }
}
