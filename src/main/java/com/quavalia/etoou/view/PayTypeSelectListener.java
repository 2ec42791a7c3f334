/*
 * Receives the choice from the pay-type option dialog opened by HotelFormClickListener, updates
 * the hotel form to match, and then closes the dialog. The button text written here is what
 * HotelFormClickListener later compares with options[0] and options[1] to decide which fields to
 * keep and check.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Applies the chosen pay type. Index 0 shows amountRow; any other index shows signNumRow.
 */
class PayTypeSelectListener implements DialogClickListener {
    private final View amountRow;
    private final View signNumRow;
    private final Button payTypeButton;
    private final String[] options;
    final HotelFormClickListener owner;

    PayTypeSelectListener(HotelFormClickListener owner, View amountRow, View signNumRow, Button payTypeButton, String[] options) {
        this.owner = owner;
        this.amountRow = amountRow;
        this.signNumRow = signNumRow;
        this.payTypeButton = payTypeButton;
        this.options = options;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        if (which == 0) {
            amountRow.setVisibility(View.VISIBLE);
            signNumRow.setVisibility(View.GONE);
        } else {
            amountRow.setVisibility(View.GONE);
            signNumRow.setVisibility(View.VISIBLE);
        }
        // which must be a valid index into options, or this throws before the dialog is dismissed.
        payTypeButton.setText(options[which]);
        dialog.dismiss();
    }
}
