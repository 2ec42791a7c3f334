package com.quavalia.etoou.view;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Handles a pay type choice by comparing the chosen text with the standard labels.
 */
class OtherPayTypeSelectListener implements DialogClickListener {

    final FormEntryClickListener owner;

    private final String[] choices;

    private final Button payTypeButton;

    private final View amountRow;

    private final View signRow;

    private final String[] payTypes;

    OtherPayTypeSelectListener(FormEntryClickListener formEntryClickListener,
            String[] choices, View amountRow, View signRow, String[] payTypes,
            Button payTypeButton) {
        this.owner = formEntryClickListener;
        this.choices = choices;
        this.amountRow = amountRow;
        this.signRow = signRow;
        this.payTypes = payTypes;
        this.payTypeButton = payTypeButton;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // Standard label 0 shows the amount row; label 1 shows the sign number row.
        if (result.equals(this.choices[0])) {
            this.amountRow.setVisibility(View.VISIBLE);
            this.signRow.setVisibility(View.GONE);
        } else if (result.equals(this.choices[1])) {
            this.amountRow.setVisibility(View.GONE);
            this.signRow.setVisibility(View.VISIBLE);
        } else if (result.equals(this.payTypes[0])) {

        } else if (result.equals(this.payTypes[1])) {

        }
        // result must not be null, since equals and toString are called on it.
        this.payTypeButton.setText(result.toString());
        dialog.dismiss();
    }

}
