package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Initiates a phone call to the selected number and dismisses the dialog.
 */
class AttractionsDialNumberListener implements DialogClickListener {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** Array of phone numbers offered for selection. */
    private final String[] phoneNumbers;

    /**
     * @param activity owning activity instance
     * @param phones candidate phone numbers
     */
    AttractionsDialNumberListener(AttractionsActivity activity, String[] phones) {
        this.activity = activity;
        this.phoneNumbers = phones;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // which indexes the same array shown in the dialog, so it must not be reordered in
        // between.
        activity.dial(phoneNumbers[which]);
        dialog.dismiss();
    }
}
