package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

/**
 * Opens a list dialog when the pickup-method selector is clicked.
 */
class AttractionsGetTicketClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** The pickup-method selector button. */
    private final Button button;

    /** List of selectable pickup-method labels. */
    private final ArrayList list;

    /** Layout shown or hidden by the selection. */
    private final LinearLayout layout;

    /**
     * @param activity owning activity instance
     * @param btn pickup-method selector button
     * @param list selectable pickup-method labels
     * @param layout layout to show or hide
     */
    AttractionsGetTicketClickListener(AttractionsActivity activity, Button btn,
            ArrayList list, LinearLayout layout) {
        this.activity = activity;
        // The button's text is both the dialog title and the place where the chosen entry appears.
        this.button = btn;
        // The same list goes to the select listener, where index 0 hides and index 1 shows the
        // layout, so the entry order fixes the meaning.
        this.list = list;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The layout is passed on so the selection can show or hide the extra fields that go with
        // it.
        DialogUtils.showListDialog(activity,
                button.getText().toString(), list,
                new AttractionsGetTicketSelectListener(this, layout, button, list));
    }
}
