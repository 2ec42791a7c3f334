package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

/**
 * Applies the roll-call status matching the chosen option
 * to the full member list in a background thread.
 */
class CallTheRollBatchStatusTask implements Runnable {

    /** Owning click listener instance. */
    final CallTheRollBatchStatusListener parent;

    /** Status option selected by the user (0, 1, or 2). */
    private final int position;

    /**
     * @param listener owning dialog listener
     * @param position selected status option
     */
    CallTheRollBatchStatusTask(CallTheRollBatchStatusListener listener, int position) {
        this.parent = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // Option 0 stores status "1", option 1 stores "2" and option 2 stores "0"; any other index
        // writes nothing but still refreshes.
        switch (position) {
            case 0:
                // memberList is read from the activity when the task runs on the worker thread,
                // not when the option was chosen.
                DatabaseOps.updateRollCallStatusBatch(
                        parent.activity.memberList, "1");
                break;
            case 1:
                DatabaseOps.updateRollCallStatusBatch(
                        parent.activity.memberList, "2");
                break;
            case 2:
                DatabaseOps.updateRollCallStatusBatch(
                        parent.activity.memberList, "0");
                break;
            default:
                break;
        }
        // Runs after the write on this worker thread, so classifyAndRefresh sees the new statuses
        // before the handler message.
        parent.activity.classifyAndRefresh();
        // Code 45 lets the handler dismiss the loading dialog shown by CallTheRollBatchStatusListener.
        MessageSender.send(parent.activity.handler, 45);
    }
}
