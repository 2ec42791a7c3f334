/*
 * Handles the mass-message screen's background results on the handler's thread. Code 3 follows the
 * member load from MassMsmLoadRunnable. Code 44 follows a re-sort from MassMsmSortRunnable; it
 * closes the loading dialog before the pages refresh.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.util.LoadingDialogUtil;

class MassMsmHandler extends Handler {

    final MassMsmActivity massMsmActivity;

    MassMsmHandler(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 44:
                LoadingDialogUtil.dismiss();
                massMsmActivity.refreshPages();
                break;
            case 3:
                massMsmActivity.onMembersLoaded();
                break;
        }
    }
}
