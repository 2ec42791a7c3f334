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
                activity.sortType = 0;
                break;
            case 1:
                activity.sortType = 1;
                break;
            case 2:
                activity.sortType = 2;
                break;
            default:
                break;
        }
        // Pages are refreshed before sortMembers runs with the new sort type; data is the chosen
        // entry's label.
        activity.dismissPage(activity.absentPage);
        activity.dismissPage(activity.allPage);
        activity.dismissPage(activity.nonArrivalPage);
        activity.dismissPage(activity.onArrivalPage);
        activity.sortMembers(activity.sortType);
        activity.titleBar.setRightSpinnerText(data.toString());
        dialog.dismiss();
    }
}
