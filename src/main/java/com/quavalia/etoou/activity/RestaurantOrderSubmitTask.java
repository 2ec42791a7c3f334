package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

/**
 * Sends a restaurant order request in a background thread and posts the result as message 69.
 */
class RestaurantOrderSubmitTask implements Runnable {

    /** Owning activity instance. */
    final RestaurantActivity activity;

    /**
     * These values are captured when the task is built, so edits to the form after submit do not
     * reach this request.
     */
    private final String settlement;
    private final String arriveTime;
    private final String price;
    private final String visitorOrigin;
    private final String adult;
    private final String child;
    private final String student;
    private final String tel;

    /**
     * All eight values are passed on as given. None is checked or parsed here, so empty or null
     * values reach the service unchanged.
     */
    RestaurantOrderSubmitTask(RestaurantActivity activity, String settlement, String arriveTime,
            String price, String visitorOrigin, String adult, String child, String student, String tel) {
        this.activity = activity;
        this.settlement = settlement;
        this.arriveTime = arriveTime;
        this.price = price;
        this.visitorOrigin = visitorOrigin;
        this.adult = adult;
        this.child = child;
        this.student = student;
        this.tel = tel;
    }

    @Override
    public void run() {
        // diningTime and getTicketValue are read from the activity when the task runs, so they
        // reflect the last choices made in the dialogs before submit.
        MessageSender.send(activity.handler,
                69,
                activity.ticketService.addRestaurantConsume(activity.diningTime,
                        settlement, arriveTime, price, visitorOrigin, adult, child, student,
                        activity.restaurantId, activity.getTicketValue, tel));
    }
}
