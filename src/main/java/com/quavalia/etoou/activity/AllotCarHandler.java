/*
 * Applies results posted to this handler to AllotCarActivity, choosing the step by msg.what (codes
 * 2, 3, 10, 15 and 44). It reads and writes the activity's fields directly. The adapter is created
 * only for code 3, so that message must be handled before codes 10 and 44, which use
 * activity.adapter.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.AllotCarAdapter;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;

/**
 * Handles background task results for AllotCarActivity.
 */
class AllotCarHandler extends Handler {

    /** Owning activity instance. */
    final AllotCarActivity activity;

    /**
     * @param activity owning activity instance
     */
    AllotCarHandler(AllotCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                LoadingDialogUtil.dismiss();
                // When isReAllot is set, the list is reloaded and the flag cleared, so the next
                // code-2 message takes the other branch, which shows the success toast and closes
                // the screen.
                if (activity.isReAllot) {
                    activity.loadData();
                    activity.isReAllot = false;
                } else {
                    ToastUtil.showShort(activity,
                            activity.getString(
                                    R.string.activity_allot_car_success));
                    activity.finish();
                }
                break;
            case 3:
                LoadingDialogUtil.dismiss();
                // A new adapter replaces any earlier one and is built from the activity's current
                // items and callback.
                activity.adapter = new AllotCarAdapter(activity,
                        activity.items, activity.callback);
                activity.listView.setAdapter(activity.adapter);
                break;
            case 10:
                activity.adapter.notifyDataSetChanged();
                activity.updateAllotButton();
                break;
            case 15:
                activity.handleResult((RequestResultBean) msg.obj);
                break;
            case 44:
                LoadingDialogUtil.dismiss();
                // sortMode is copied into the adapter's mode before redrawing, so the list shows
                // the current sort mode.
                activity.adapter.mode = activity.sortMode;
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
