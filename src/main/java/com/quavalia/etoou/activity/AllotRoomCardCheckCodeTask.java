package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.VisitorReportApi;
import com.quavalia.etoou.util.MessageSender;

/**
 * Background task that loads data and posts the result to the activity's handler.
 */
class AllotRoomCardCheckCodeTask implements Runnable {

    /** Owning activity whose handler receives the result. */
    final AllotRoomCardActivity activity;

    /**
     * @param activity owning activity instance
     */
    AllotRoomCardCheckCodeTask(AllotRoomCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs off the UI thread; the blocking request result, success or failure, is posted with
        // code 46 so the activity's handler handles it on the main thread.
        VisitorReportApi api = new VisitorReportApi();
        // Despite the check-code name, this loads the print serial number, and that is what code
        // 46 carries.
        RequestResultBean result = api.loadPrintSerialNumber();
        MessageSender.send(activity.handler, 46, result);
    }
}
