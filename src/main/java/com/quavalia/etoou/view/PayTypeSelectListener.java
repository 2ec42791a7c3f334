package com.quavalia.etoou.view;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Applies the chosen pay type. Index 0 shows firstView; any other index shows secondView.
 */
class PayTypeSelectListener implements DialogClickListener {
    private final View firstView;
    private final View secondView;
    private final Button payTypeButton;
    private final String[] options;
    final HotelFormClickListener owner;

    PayTypeSelectListener(HotelFormClickListener owner, View firstView, View secondView, Button payTypeButton, String[] options) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
        this.payTypeButton = payTypeButton;
        this.options = options;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        if (which == 0) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.GONE);
        } else {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.VISIBLE);
        }
        // The label must match options[which] exactly, because the form compares this text against
        // the options to decide which fields to keep.
        payTypeButton.setText(options[which]);
        dialog.dismiss();
    }
}
