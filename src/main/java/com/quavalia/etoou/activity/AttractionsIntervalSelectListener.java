package com.quavalia.etoou.activity;

import android.widget.Button;

import com.quavalia.etoou.model.IntervalBean;
import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Applies the selected interval option to the button.
 */
class AttractionsIntervalSelectListener implements DialogClickListener {

    /** Owning click listener instance. */
    final AttractionsIntervalClickListener parent;

    /** The button to update. */
    private final Button button;

    /**
     * @param listener owning click listener
     * @param btn button to update
     */
    AttractionsIntervalSelectListener(AttractionsIntervalClickListener listener,
            Button btn) {
        this.parent = listener;
        this.button = btn;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // The dialog index is used directly against attraction.getIntervals(), so the list shown
        // must have the same order and length as that interval list.
        parent.activity.intervalValue =
                ((IntervalBean) parent.activity.attraction.getIntervals().get(which)).getId();
        // Label and id come from the same IntervalBean. An index out of range throws on the first
        // get, before intervalValue changes.
        button.setText(
                ((IntervalBean) parent.activity.attraction.getIntervals().get(which)).getTime());
        dialog.dismiss();
    }
}
