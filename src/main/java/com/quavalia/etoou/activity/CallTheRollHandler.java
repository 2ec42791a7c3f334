/*
 * Applies results posted by the roll-call background tasks to CallTheRollActivity, choosing the
 * action by msg.what. Code 3 follows member loading. Codes 44 (after sorting) and 45 (after status
 * changes) both close the loading dialog and refresh everything.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.LoadingDialogUtil;

/**
 * Processes UI state changes posted from background tasks.
 */
class CallTheRollHandler extends Handler {

    /** Owning activity instance. */
    final CallTheRollActivity activity;

    /**
     * @param activity owning activity instance
     */
    CallTheRollHandler(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                activity.refreshLists();
                break;
            case 4:
                // arg1, arg2 and obj are passed unchanged to changeMemberStatus.
                activity.changeMemberStatus(msg.arg1, msg.arg2,
                        (MemberBean) msg.obj);
                break;
            case 44:
                LoadingDialogUtil.dismiss();
                activity.refreshAll();
                break;
            case 45:
                LoadingDialogUtil.dismiss();
                activity.refreshAll();
                break;
            default:
                break;
        }
    }
}
