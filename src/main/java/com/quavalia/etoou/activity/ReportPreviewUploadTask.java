/*
 * Submits the activity's report content and amount through VisitorReportApi.addReport. The reply
 * is posted under code 42, which ReportPreviewHandler passes to showUploadResult.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.VisitorReportApi;
import com.quavalia.etoou.util.MessageSender;

class ReportPreviewUploadTask implements Runnable {
    final ReportPreviewActivity activity;

    ReportPreviewUploadTask(ReportPreviewActivity activity) {
        this.activity = activity;
    }

    public void run() {
        RequestResultBean result = (new VisitorReportApi()).addReport(activity.content, activity.amount);
        MessageSender.send(activity.handler, 42, result);
    }
}
