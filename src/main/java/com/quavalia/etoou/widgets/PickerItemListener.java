/*
 * Handles a pick in the pay-type dialog by showing the chosen label on the editor's button,
 * switching which input is visible, then closing the dialog.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

class PickerItemListener implements DialogClickListener {

    final PickerButtonListener buttonListener;

    PickerItemListener(PickerButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int value, Object data) {
        // value indexes payTypes, so it must be within that array's bounds.
        buttonListener.editor.payTypeButton.setText(buttonListener.editor.payTypes[value]);
        // Index 0 shows the price input and hides signNumView; every other index does the reverse.
        if(value == 0) {
            buttonListener.editor.setPriceVisibility(View.VISIBLE);
            buttonListener.editor.signNumView.setVisibility(View.GONE);
        } else {
            buttonListener.editor.setPriceVisibility(View.GONE);
            buttonListener.editor.signNumView.setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
