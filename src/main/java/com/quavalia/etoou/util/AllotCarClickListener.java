/*
 * Dialog callback that ignores the position and data the dialog reports. It starts
 * AllotCarActivity from the stored context, then dismisses the dialog.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.content.Intent;

import com.quavalia.etoou.activity.AllotCarActivity;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class AllotCarClickListener implements DialogClickListener {
    private final Context context;

    AllotCarClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        Intent intent = new Intent();
        intent.setClass(context, AllotCarActivity.class);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
