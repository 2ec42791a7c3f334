/*
 * Fetches one page of guide reports for the activity's current pageIndex, passed as a string with
 * "-1" as the second argument. The reply is posted under code 74 for ReportAccountResultHandler.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.MessageSender;

class ReportAccountResultLoadTask implements Runnable {
    final ReportAccountResultActivity activity;
    ReportAccountResultLoadTask(ReportAccountResultActivity activity) {
        this.activity = activity;
    }

    public void run() {
        RequestResultBean result = activity.dataRepository.getGuideReports(String.valueOf(activity.pageIndex), "-1");
        MessageSender.send(activity.handler, 74, result);
    }
}
