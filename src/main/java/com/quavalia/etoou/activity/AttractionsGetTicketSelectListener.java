package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

import java.util.ArrayList;

/**
 * Handles pickup-method selection and toggles layout visibility.
 */
class AttractionsGetTicketSelectListener implements DialogClickListener {

    /** Owning click listener instance. */
    final AttractionsGetTicketClickListener parent;

    /** The layout shown or hidden by the selection. */
    private final LinearLayout layout;

    /** The pickup-method selector button. */
    private final Button button;

    /** List of selectable pickup-method labels. */
    private final ArrayList list;

    /**
     * @param listener owning click listener
     * @param layout layout to show or hide
     * @param btn pickup-method selector button
     * @param list selectable pickup-method labels
     */
    AttractionsGetTicketSelectListener(AttractionsGetTicketClickListener listener,
            LinearLayout layout, Button btn, ArrayList list) {
        // parent gives access to the activity whose getTicketValue is written.
        this.parent = listener;
        this.layout = layout;
        this.button = btn;
        this.list = list;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Choice 0 hides the layout and choice 1 shows it; any other index leaves its visibility
        // unchanged.
        switch (which) {
            case 0:
                // A layout that is already GONE or INVISIBLE is left as it is; INVISIBLE is not
                // turned into GONE.
                if (View.VISIBLE == layout.getVisibility()) {
                    layout.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Both GONE and INVISIBLE count as hidden here.
                if (View.GONE == layout.getVisibility()
                        || View.INVISIBLE == layout.getVisibility()) {
                    layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // The raw choice index, as a string, is what addScenicTicketConsume later sends as getTicketValue.
        parent.activity.getTicketValue = String.valueOf(which);
        // which must lie within list. An index past the end throws IndexOutOfBoundsException and a
        // non-CharSequence entry throws ClassCastException, after getTicketValue has already
        // changed.
        button.setText((CharSequence) list.get(which));
        dialog.dismiss();
    }
}
