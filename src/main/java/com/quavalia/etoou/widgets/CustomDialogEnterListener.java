/*
 * Forwards a click on the button from showEnterButton with R.id.custom_dialog_btn_2 and null data,
 * matching CustomDialogButton2Listener; the callback decides whether to dismiss.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

import com.quavalia.etoou.R;

class CustomDialogEnterListener implements android.view.View.OnClickListener {

    CustomDialogEnterListener(CustomDialog dialog, DialogClickListener callback)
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
