/*
 * Applies a pay type choice from the other-account dialog: it switches the amount and sign number
 * rows, writes the choice onto the pay type button, and closes the dialog.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class OtherPayTypeSelectListener implements DialogClickListener {

    final FormEntryClickListener owner;

    private final String[] payTypes;

    private final Button payTypeButton;

    private final View amountRow;

    private final View signRow;

    private final String[] allocTypes;

    OtherPayTypeSelectListener(FormEntryClickListener formEntryClickListener,
            String[] payTypes, View amountRow, View signRow, String[] allocTypes,
            Button payTypeButton) {
        this.owner = formEntryClickListener;
        this.payTypes = payTypes;
        this.amountRow = amountRow;
        this.signRow = signRow;
        this.allocTypes = allocTypes;
        this.payTypeButton = payTypeButton;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {
        // Matching is by label text, not position, because the chooser may list either payTypes or
        // allocTypes. Pay type 0 shows the amount row and pay type 1 shows the sign number row.
        // Any other label leaves both rows as they are.
        if (result.equals(this.payTypes[0])) {
            this.amountRow.setVisibility(View.VISIBLE);
            this.signRow.setVisibility(View.GONE);
        } else if (result.equals(this.payTypes[1])) {
            this.amountRow.setVisibility(View.GONE);
            this.signRow.setVisibility(View.VISIBLE);
        } else if (result.equals(this.allocTypes[0])) {

        } else if (result.equals(this.allocTypes[1])) {

        }
        // FormEntryClickListener reads this button text on enter, so it is set for every choice,
        // even one that changes no row.
        this.payTypeButton.setText(result.toString());
        dialog.dismiss();
    }

}
