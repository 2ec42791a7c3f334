package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Dismisses the dialog after placing a phone call from the selected number.
 */
class CommonUseTelDialNumberListener implements DialogClickListener {

    /** Owning Activity instance. */
    final CommonUseTelActivity activity;

    /** Array of phone numbers to choose from. */
    private final String[] phoneNumbers;

    /**
     * @param activity owning Activity instance
     * @param phones   array of phone number strings to choose from
     */
    CommonUseTelDialNumberListener(CommonUseTelActivity activity,
                                   String[] phones) {
        this.activity = activity;
        this.phoneNumbers = phones;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which,
                              Object data) {
        // which indexes the array passed in, in the order it was shown.
        activity.dial(phoneNumbers[which]);
        dialog.dismiss();
    }
}
