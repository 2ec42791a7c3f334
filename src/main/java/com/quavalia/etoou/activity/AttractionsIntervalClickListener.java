package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

/**
 * Opens a list dialog for choosing an interval.
 */
class AttractionsIntervalClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** Button whose label shows the chosen interval. */
    private final Button button;

    /** Entries shown in the dialog. */
    private final ArrayList list;

    /**
     * @param activity owning activity instance
     * @param btn button to update
     * @param list entries shown in the dialog
     */
    AttractionsIntervalClickListener(AttractionsActivity activity, Button btn,
            ArrayList list) {
        this.activity = activity;
        // The button text is both the dialog title and the target for the chosen time.
        this.button = btn;
        // Only the labels go to the dialog; the select listener takes the interval from
        // attraction.getIntervals() by index.
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // The button's current text is passed as the dialog title, so the title shows the current
        // choice.
        DialogUtils.showListDialog(activity,
                button.getText().toString(), list,
                new AttractionsIntervalSelectListener(this, button));
    }
}
