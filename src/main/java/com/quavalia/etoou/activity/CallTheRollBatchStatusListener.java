package com.quavalia.etoou.activity;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Starts a background task that applies the chosen roll-call status to all members.
 */
class CallTheRollBatchStatusListener implements DialogClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollBatchStatusListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // The loading dialog stays up until the task posts code 45 and the handler dismisses it.
        LoadingDialogUtil.show(activity,
                activity.getString(R.string.process_default_wait));
        // The option index is passed unchanged; CallTheRollBatchStatusTask maps 0, 1 and 2 to the
        // stored status.
        new Thread(new CallTheRollBatchStatusTask(this, which)).start();
        // The choice dialog closes at once while the loading dialog stays up.
        dialog.dismiss();
    }
}
