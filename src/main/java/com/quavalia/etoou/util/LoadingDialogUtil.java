package com.quavalia.etoou.util;

import android.content.Context;

import com.quavalia.etoou.widgets.CustomDialog;

/**
 * One loading dialog for the whole app: show replaces any dialog still open, and dismiss closes
 * the current one. dismiss may be called from a worker thread.
 */
public class LoadingDialogUtil {

    private static CustomDialog dialog;

    public static void show(Context context, String message) {
        // Closes any earlier dialog first so that only one is ever kept.
        dismiss();
        dialog = new CustomDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showProgress(message);
        dialog.show();
    }

    public static void dismiss() {
        // The field is read and cleared before dismissing, so a second dismiss call finds null and
        // does nothing.
        CustomDialog current = dialog;
        dialog = null;
        // A dialog that is already closed is not dismissed again.
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }
}
