/*
 * Starts adding a roll member by opening the member-edit dialog.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.ToastUtil;

/**
 * When Application.needPay is set, adding is blocked with a payment notice and no dialog opens.
 */
class RollManagerAddClickListener implements View.OnClickListener {
    final RollManagerActivity activity;

    RollManagerAddClickListener(RollManagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if(Application.needPay) {
            ToastUtil.showLong(activity, activity.getString(R.string.need_pay));
            return;
        }else{
            // Null is passed where the item click passes the tapped member, and
            // RollManagerAddCallback routes the saved result to addMember rather than saveMember.
            DialogUtils.showMemberEditDialog(activity, null, new RollManagerAddCallback(this));
        }
    }
}
