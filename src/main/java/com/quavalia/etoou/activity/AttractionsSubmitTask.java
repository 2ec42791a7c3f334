package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Sends an attraction order request in a background thread and posts the result.
 */
class AttractionsSubmitTask implements Runnable {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** First value passed to the order request. */
    private final String primary;

    /** Second value passed to the order request. */
    private final String secondary;

    /** Third value passed to the order request. */
    private final String tertiary;

    /** Last value passed to the order request. */
    private final String note;

    /**
     * @param activity owning activity instance
     * @param primary first request value
     * @param secondary second request value
     * @param tertiary third request value
     * @param note last request value
     */
    AttractionsSubmitTask(AttractionsActivity activity, String primary,
            String secondary, String tertiary, String note) {
        this.activity = activity;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.note = note;
    }

    @Override
    public void run() {
        // intervalValue and getTicketValue are read from the activity when the task runs, so they
        // reflect the last choices made in the dialogs before submit.
        MessageSender.send(activity.handler,
                66,
                activity.presenter.addScenicTicketConsume(activity.intervalValue,
                        primary, secondary, activity.attraction.getId(),
                        tertiary, activity.getTicketValue, note));
    }
}
