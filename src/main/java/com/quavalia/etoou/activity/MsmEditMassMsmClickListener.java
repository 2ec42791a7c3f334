/*
 * Opens the mass-message member screen from the editor with a plain start, so nothing is returned
 * to the editor through this path.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.util.IntentUtil;

class MsmEditMassMsmClickListener implements View.OnClickListener {

    final MsmEditActivity msmEditActivity;

    MsmEditMassMsmClickListener(MsmEditActivity msmEditActivity) {
        this.msmEditActivity = msmEditActivity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(msmEditActivity, MassMsmActivity.class);
    }
}
