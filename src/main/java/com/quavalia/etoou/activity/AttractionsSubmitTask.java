package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Sends an attraction order request in a background thread and posts the result.
 */
class AttractionsSubmitTask implements Runnable {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** Number of members ordered for. */
    private final String memberCount;

    /** Settlement code: "0" cash, "1" sign bill. */
    private final String settlement;

    /** Arrival time chosen in the time dialog. */
    private final String arriveTime;

    /** Contact phone number. */
    private final String tel;

    /**
     * @param activity owning activity instance
     * @param memberCount number of members
     * @param settlement settlement code
     * @param arriveTime arrival time
     * @param tel contact phone number
     */
    AttractionsSubmitTask(AttractionsActivity activity, String memberCount,
            String settlement, String arriveTime, String tel) {
        this.activity = activity;
        this.memberCount = memberCount;
        this.settlement = settlement;
        this.arriveTime = arriveTime;
        this.tel = tel;
    }

    @Override
    public void run() {
        // intervalValue and getTicketValue are read from the activity when the task runs, so they
        // reflect the last choices made in the dialogs before submit.
        MessageSender.send(activity.handler,
                66,
                activity.ticketService.addScenicTicketConsume(activity.intervalValue,
                        memberCount, settlement, activity.attraction.getId(),
                        arriveTime, activity.getTicketValue, tel));
    }
}
