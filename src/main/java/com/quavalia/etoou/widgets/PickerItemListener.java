package com.quavalia.etoou.widgets;

import android.view.View;

class PickerItemListener implements DialogClickListener {

    final PickerPanel outer;

    PickerItemListener(PickerPanel pickerPanel) {
        this.outer = pickerPanel;
    }

    @Override
    public void onItemClick(CustomDialog dialog, int value, Object object) {
        // value indexes items directly, so it must lie within the items array or this throws.
        outer.pickerUtil.selectedText.setText(outer.pickerUtil.items[value]);
        // Only the first entry hides the detail view; every other choice shows it.
        if(value == 0) {
            outer.pickerUtil.setDetailMargin(0);
            outer.pickerUtil.detailView.setVisibility(View.GONE);
        } else {
            outer.pickerUtil.setDetailMargin(View.GONE);
            outer.pickerUtil.detailView.setVisibility(View.VISIBLE);
        }
        // Dismisses only after the text and detail view are updated.
        dialog.dismiss();
    }
}
