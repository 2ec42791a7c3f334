/*
 * Gates the send button. With one or more ids in the app-wide selection set, the activity opens
 * the message editor. With none, it shows a short toast asking for a selection and stays on the
 * screen.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.ToastUtil;

class MassMsmSendClickListener implements View.OnClickListener {

    final MassMsmActivity massMsmActivity;

    MassMsmSendClickListener(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void onClick(View v) {
        // Application.selectedMemberIds is shared app-wide, not kept per activity.
        if (Application.selectedMemberIds.size() > 0) {
            massMsmActivity.openMsmEdit();
        } else {
            ToastUtil.showShort(massMsmActivity,
                    massMsmActivity.getString(R.string.activity_massmsm_please_select));
        }
    }
}
