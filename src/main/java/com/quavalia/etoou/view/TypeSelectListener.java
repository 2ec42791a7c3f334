package com.quavalia.etoou.view;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Handles a category choice: shows or hides the pay type and hand-up rows and may reset the pay
 * type to match the category.
 */
class TypeSelectListener implements DialogClickListener {

    final FormEntryClickListener owner;

    private final Button typeButton;

    private final String[] typeOptions;

    private final View payTypeRow;

    private final View handUpRow;

    private final String[] allocTypes;

    private final String[] payTypes;

    private final Button payTypeButton;

    TypeSelectListener(FormEntryClickListener owner, View payTypeRow, View handUpRow,
            Button payTypeButton, String[] payTypes, String[] allocTypes, Button typeButton, String[] typeOptions) {
        this.owner = owner;
        this.payTypeRow = payTypeRow;
        this.handUpRow = handUpRow;
        this.typeButton = typeButton;
        this.typeOptions = typeOptions;
        this.payTypes = payTypes;
        this.payTypeButton = payTypeButton;
        this.allocTypes = allocTypes;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int position, Object result) {

        // Position 1 shows only the hand-up row and leaves the pay type unchanged.
        if (position == 1) {
            this.payTypeRow.setVisibility(View.GONE);
            this.handUpRow.setVisibility(View.VISIBLE);
        } else if (position == 7) {
            // Position 7 shows only the pay type row and resets the pay type to standard label 0.
            this.payTypeRow.setVisibility(View.VISIBLE);
            this.handUpRow.setVisibility(View.GONE);
            this.payTypeButton.setText(this.payTypes[0]);
        } else if (position == 4 || position == 5) {
            // Positions 4 and 5 show the pay type row and reset the pay type to alternate label 0,
            // matching the list the pay type button offers for these categories.
            this.payTypeRow.setVisibility(View.VISIBLE);
            this.handUpRow.setVisibility(View.GONE);
            this.payTypeButton.setText(this.allocTypes[0]);
        } else {
            // Any other position hides both rows.
            this.payTypeRow.setVisibility(View.GONE);
            this.handUpRow.setVisibility(View.GONE);
        }

        // position must be a valid index into typeOptions.
        this.typeButton.setText(this.typeOptions[position]);
        dialog.dismiss();
    }
}
