/*
 * Forwards a click on the button set up by CustomDialog.showButton2 to the callback with
 * R.id.custom_dialog_btn_2 and null data; the dialog is not dismissed here.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

import com.quavalia.etoou.R;

class CustomDialogButton2Listener implements android.view.View.OnClickListener {

    CustomDialogButton2Listener(CustomDialog dialog, DialogClickListener callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onDialogResult(dialog, R.id.custom_dialog_btn_2, null);
    }
    
    final CustomDialog dialog;
    private final DialogClickListener callback;
}
