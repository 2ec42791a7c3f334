package com.quavalia.etoou.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the GuidesView as changed on any edit of its inputs.
 */
class GuideTextWatcher implements TextWatcher {
    final GuidesView owner;

    GuideTextWatcher(GuidesView guidesView) {
        this.owner = guidesView;   //constructor where we pass parent instance
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for typed and programmatic edits alike while attached, and only ever raises the
        // flag, never clears it.
        owner.changed = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
