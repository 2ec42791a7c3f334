/*
 * Dispatches the editor's two buttons by view id: cancel ends editing, and send sends the message
 * through the activity. A click from any other view does nothing.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class MsmEditButtonClickListener implements View.OnClickListener {

    final MsmEditActivity msmEditActivity;

    MsmEditButtonClickListener(MsmEditActivity msmEditActivity) {
        this.msmEditActivity = msmEditActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_msm_btn_cancle:
                msmEditActivity.finishEditing();
                break;
            case R.id.activity_msm_btn_send:
                msmEditActivity.sendMessage();
                break;
        }
    }
}
