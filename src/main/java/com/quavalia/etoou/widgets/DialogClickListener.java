package com.quavalia.etoou.widgets;

/**
 * resultCode depends on the sender: a button view id, a list position, or 0 and 1 from
 * PickerButtonListener.
 */
public interface DialogClickListener {
    public void onDialogResult(CustomDialog dialog, int resultCode, Object data);
}
