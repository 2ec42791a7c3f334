package com.quavalia.etoou.widgets;

import android.view.View;

class PickerItemListener implements DialogClickListener {

    final PickerPanel outer;

    PickerItemListener(PickerPanel pickerPanel) {
        this.outer = pickerPanel;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int value, Object object) {
        // value indexes items directly, so it must lie within the items array or this throws.
        outer.editor.payTypeButton.setText(outer.editor.payTypes[value]);
        // Only the first entry hides the detail view; every other choice shows it.
        if(value == 0) {
            outer.editor.setPriceVisibility(View.VISIBLE);
            outer.editor.signNumView.setVisibility(View.GONE);
        } else {
            outer.editor.setPriceVisibility(View.GONE);
            outer.editor.signNumView.setVisibility(View.VISIBLE);
        }
        // Dismisses only after the text and detail view are updated.
        dialog.dismiss();
    }
}
