package com.quavalia.etoou.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the DriversView as changed on any edit of its inputs.
 */
class DriverTextWatcher implements TextWatcher {
    final DriversView owner;

    DriverTextWatcher(DriversView driversView) {
        this.owner = driversView;   //constructor where we pass parent instance
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change to a watched field, setText calls included; nothing here ever
        // sets changed back to false.
        owner.changed = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
