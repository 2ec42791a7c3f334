package com.quavalia.etoou.activity;

import android.widget.Button;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

import java.util.ArrayList;

/**
 * Applies the selected entry to the button.
 */
class AttractionsSettlementSelectListener implements DialogClickListener {

    /** Owning click listener instance. */
    final AttractionsSettlementClickListener parent;

    /** The button to update. */
    private final Button button;

    /** Entries shown in the dialog. */
    private final ArrayList list;

    /**
     * @param listener owning click listener
     * @param btn button to update
     * @param list entries shown in the dialog
     */
    AttractionsSettlementSelectListener(AttractionsSettlementClickListener listener,
            Button btn, ArrayList list) {
        this.parent = listener;
        this.button = btn;
        this.list = list;
    }

    @Override
    public void onDialogResult(CustomDialog dialog, int which, Object data) {
        // Entries must be CharSequence values; any other element type throws ClassCastException
        // here.
        button.setText((CharSequence) list.get(which));
        // The dialog is dismissed only after setText succeeds; a bad entry throws first and the
        // dialog stays open.
        dialog.dismiss();
    }
}
