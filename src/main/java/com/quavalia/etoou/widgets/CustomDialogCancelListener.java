/*
 * Forwards a click on the button from showCancelButton with R.id.custom_dialog_btn_1 and null
 * data, the same code CustomDialogButton1Listener sends; dismissal is left to the callback.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

import com.quavalia.etoou.R;

class CustomDialogCancelListener implements android.view.View.OnClickListener {

    CustomDialogCancelListener(CustomDialog dialog, DialogClickListener callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onDialogResult(dialog, R.id.custom_dialog_btn_1, null);
    }
    
    final CustomDialog dialog;
    private final DialogClickListener callback;
}
