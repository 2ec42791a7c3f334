/*
 * Handles the letter index. A chosen letter is shown in the overlay text and the list jumps to
 * that letter's first row; the overlay is hidden when the action ends.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.interf.OnActionListener;

class RollManagerLetterIndexListener implements OnActionListener {
    final RollManagerActivity activity;

    RollManagerLetterIndexListener(RollManagerActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        activity.letterText.setVisibility(View.GONE);
    }

    public void onActionWithValue(String key) {
        activity.letterText.setVisibility(View.VISIBLE);
        activity.letterText.setText(key);
        // A letter with no entry in indexByKey only appears in the overlay. The adapter must
        // already exist, which happens only after the load message.
        if (activity.adapter.indexByKey.containsKey(key)) {
            activity.listView.setSelection((Integer) activity.adapter.indexByKey.get(key));
        }
    }
}
