/*
 * Opens the SMS library for a result with request code 0. Any result therefore comes back to the
 * editor's onActivityResult under that code.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.view.View;

class MsmEditSmsLibraryClickListener implements View.OnClickListener {

    final MsmEditActivity msmEditActivity;

    MsmEditSmsLibraryClickListener(MsmEditActivity msmEditActivity) {
        this.msmEditActivity = msmEditActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(msmEditActivity, SmsLibraryActivity.class);
        msmEditActivity.startActivityForResult(intent, 0);
    }
}
