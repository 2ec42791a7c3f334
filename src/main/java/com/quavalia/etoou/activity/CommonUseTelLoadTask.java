package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Fetches a page of common phone data on a background thread.
 */
class CommonUseTelLoadTask implements Runnable {

    /** Owning Activity instance. */
    final CommonUseTelActivity activity;

    /**
     * @param activity owning Activity instance
     */
    CommonUseTelLoadTask(CommonUseTelActivity activity) {
        this.activity = activity;
    }

    /**
     * The page number is sent as a decimal string: pageIndex 2 is sent as "2". The reply goes out
     * with code 78.
     */
    @Override
    public void run() {
        // pageIndex is read when the task runs, so the caller must advance it first.
        MessageSender.send(activity.handler,
                78,
                activity.ticketService.getPhoneList(String.valueOf(
                        activity.pageIndex)));
    }
}
