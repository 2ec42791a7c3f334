package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Applies the selected sort mode and refreshes all tab pages.
 */
class CallTheRollSortSelectListener implements DialogClickListener {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollSortSelectListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        switch (which) {
            case 0:
                activity.currentPosition = 0;
                break;
            case 1:
                activity.currentPosition = 1;
                break;
            case 2:
                activity.currentPosition = 2;
                break;
            default:
                break;
        }
        // Pages are refreshed before batchOperate runs with the new position; data is the chosen
        // entry's label.
        activity.dismissPage(activity.absentPage);
        activity.dismissPage(activity.allPage);
        activity.dismissPage(activity.nonArrivalPage);
        activity.dismissPage(activity.onArrivalPage);
        activity.batchOperate(activity.currentPosition);
        activity.titleBar.setRightSpinnerText(data.toString());
        dialog.dismiss();
    }
}
