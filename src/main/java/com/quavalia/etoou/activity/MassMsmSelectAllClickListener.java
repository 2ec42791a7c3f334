/*
 * Forwards any click on the select-all control to the activity's toggleSelection, without checking
 * which view was clicked.
 */
package com.quavalia.etoou.activity;

import android.view.View;

class MassMsmSelectAllClickListener implements View.OnClickListener {

    final MassMsmActivity massMsmActivity;

    MassMsmSelectAllClickListener(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void onClick(View v) {
        massMsmActivity.toggleSelection();
    }
}
