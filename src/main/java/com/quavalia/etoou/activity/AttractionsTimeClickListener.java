package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;

/**
 * Opens a list dialog when the time selector is clicked.
 */
class AttractionsTimeClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /** The time selector button. */
    private final Button button;

    /** List of selectable time labels. */
    private final ArrayList list;

    /** Layout shown or hidden by the selection. */
    private final LinearLayout layout;

    /**
     * @param activity owning activity instance
     * @param btn time selector button
     * @param list selectable time labels
     * @param layout layout to show or hide
     */
    AttractionsTimeClickListener(AttractionsActivity activity, Button btn,
            ArrayList list, LinearLayout layout) {
        this.activity = activity;
        this.button = btn;
        this.list = list;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The layout is passed on so the selection can show or hide the extra fields that go with
        // it.
        DialogUtils.showListDialog(activity,
                button.getText().toString(), list,
                new AttractionsTimeSelectListener(this, layout, button, list));
    }
}
