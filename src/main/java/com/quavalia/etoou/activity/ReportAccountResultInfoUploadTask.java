package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

/**
 * Confirms (uploads) one report by its id and company id, then posts message 77 to the
 * handler.
 */
class ReportAccountResultInfoUploadTask implements Runnable {

    final ReportAccountResultInfoActivity activity;

    ReportAccountResultInfoUploadTask(ReportAccountResultInfoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // reportId and companyId are read when the task runs, and the result is passed on
        // unchecked, failures included.
        RequestResultBean result = activity.dataRepository.confirmReport(activity.reportId, activity.companyId);
        MessageSender.send(activity.handler, 77, result);
    }
}
