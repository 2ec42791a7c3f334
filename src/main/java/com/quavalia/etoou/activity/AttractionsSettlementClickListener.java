package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

/**
 * Opens a list dialog whose chosen entry is shown on the button.
 */
class AttractionsSettlementClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** The button to update with the selected entry. */
    private final Button button;

    /** Entries shown in the dialog. */
    private final ArrayList list;

    /**
     * @param activity owning activity instance
     * @param btn button widget
     * @param list entries shown in the dialog
     */
    AttractionsSettlementClickListener(AttractionsActivity activity, Button btn,
            ArrayList list) {
        this.activity = activity;
        // The current label is the dialog title, so reopening the dialog shows the last chosen
        // entry as its title.
        this.button = btn;
        // No selection value is stored on the activity; only the button label changes.
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // The same list goes to the select listener, so the label set on the button is the entry
        // at the chosen index.
        DialogUtils.showListDialog(activity,
                button.getText().toString(), list,
                new AttractionsSettlementSelectListener(this, button, list));
    }
}
