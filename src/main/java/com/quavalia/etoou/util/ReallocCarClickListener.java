package com.quavalia.etoou.util;

import android.content.Context;
import android.content.Intent;

import com.quavalia.etoou.activity.AllotCarActivity;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Confirms re-allotting the car: opens AllotCarActivity with isReAllotCar set, so it clears the
 * wagon number and submits the whole trip again.
 */
class ReallocCarClickListener implements DialogClickListener {
    private final Context context;

    ReallocCarClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object data) {
        // context must be an Activity, or the start needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent();
        intent.setClass(context, AllotCarActivity.class);
        // AllotCarActivity reads this flag to enter re-allot mode.
        intent.putExtra("isReAllotCar", true);
        context.startActivity(intent);
        // The dialog is closed after the next page has been started.
        dialog.dismiss();
    }
}
