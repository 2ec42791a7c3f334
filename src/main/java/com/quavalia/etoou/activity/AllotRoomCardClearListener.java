/*
 * Long-click listener that empties the given EditText. It returns false, so the long press is
 * reported as not consumed.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.EditText;

class AllotRoomCardClearListener implements View.OnLongClickListener {

    final AllotRoomCardActivity activity;
    private final EditText input;
    
    AllotRoomCardClearListener(AllotRoomCardActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public boolean onLongClick(View view) {
        input.setText("");
        return false;
    }
}
