/*
 * Dispatches the roll screen's events on the handler's thread. Code 3 follows RollManagerLoadTask
 * and builds the list from the loaded members. Codes 6, 10 and 11 carry RequestResultBean replies
 * for handleAddResult, handleSaveResult and handleDeleteResult.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.adapter.RollManagerAdapter;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.LoadingDialogUtil;

class RollManagerHandler extends Handler {
    final RollManagerActivity activity;

    RollManagerHandler(RollManagerActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                LoadingDialogUtil.dismiss();
                // The loading dialog is closed first. A new adapter is then built over the members
                // just loaded, so the list and its letter index match the latest load.
                activity.adapter = new RollManagerAdapter(activity, activity.listView, activity.members);
                activity.listView.setAdapter(activity.adapter);
                break;
            case 6:
                RequestResultBean result = (RequestResultBean) msg.obj;
                activity.handleAddResult(result);
                break;
            case 10:
                result = (RequestResultBean) msg.obj;
                activity.handleSaveResult(result);
                break;
            case 11:
                result = (RequestResultBean) msg.obj;
                activity.handleDeleteResult(result);
                break;
            default:
                break;
        }
    }
}
