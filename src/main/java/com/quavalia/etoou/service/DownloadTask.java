/*
 * Runs the update download off the calling thread, then reports failure if progress stayed below
 * 100 afterwards.
 */
package com.quavalia.etoou.service;

class DownloadTask implements Runnable {
    final UpdateService service;

    DownloadTask(UpdateService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.downloadFile(service.downloadUrl, service.localPath);
        if (service.progress < 100) service.onDownloadFailed();
    }
}
