package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Background task that loads attraction details and posts them to the activity's handler.
 */
class AttractionsLoader implements Runnable {

    /** Owning activity whose handler receives the result. */
    final AttractionsActivity activity;

    /**
     * @param activity owning activity instance
     */
    AttractionsLoader(AttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads attractionId and ticketId when the task runs, not when it is built, so set them
        // before starting the thread.
        MessageSender.send(activity.handler,
                65,
                activity.ticketService.getScenicTicketInfo(activity.attractionId,
                        activity.ticketId));
    }
}
