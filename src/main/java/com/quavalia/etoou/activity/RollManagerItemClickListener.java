/*
 * Opens the member-edit dialog for the tapped member; the save goes through
 * RollManagerEditCallback to saveMember.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.util.DialogUtils;

class RollManagerItemClickListener implements AdapterView.OnItemClickListener {
    final RollManagerActivity activity;

    RollManagerItemClickListener(RollManagerActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position indexes members directly, so the adapter must list members in the same
        // order.
        DialogUtils.showMemberEditDialog(activity, activity.members.get(i), new RollManagerEditCallback(this));
    }
}
