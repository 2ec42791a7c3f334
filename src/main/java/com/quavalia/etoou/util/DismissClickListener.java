/*
 * Click handler that only dismisses the CustomDialog it was built with, whichever view was
 * clicked.
 */
package com.quavalia.etoou.util;

import android.view.View;

import com.quavalia.etoou.widgets.CustomDialog;

class DismissClickListener implements View.OnClickListener {
    private final CustomDialog dialog;

    DismissClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
