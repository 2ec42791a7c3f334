/*
 * Forwards a click on the button set up by CustomDialog.showButton1 to the callback with
 * R.id.custom_dialog_btn_1 and null data; the dialog is not dismissed here.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

import com.quavalia.etoou.R;

class CustomDialogButton1Listener implements android.view.View.OnClickListener {

    CustomDialogButton1Listener(CustomDialog dialog, DialogClickListener callback)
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
