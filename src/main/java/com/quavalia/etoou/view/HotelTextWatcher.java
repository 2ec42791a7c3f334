package com.quavalia.etoou.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the HotelsView as changed on any edit of its inputs.
 */
class HotelTextWatcher implements TextWatcher {
    final HotelsView owner;

    HotelTextWatcher(HotelsView hotelsView) {
        this.owner = hotelsView;   //constructor where we pass parent instance
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to a watched field, including text set from code, raises the flag; this watcher
        // never lowers it again.
        owner.changed = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
