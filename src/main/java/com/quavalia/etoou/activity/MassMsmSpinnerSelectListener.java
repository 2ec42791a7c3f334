package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Maps the chosen item (which) 0 to 2 to sortType; any other item keeps the earlier value but still
 * reloads.
 */
class MassMsmSpinnerSelectListener implements DialogClickListener {

    final MassMsmActivity massMsmActivity;

    MassMsmSpinnerSelectListener(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void onDialogResult(CustomDialog baseDialog, int which, Object value) {
        switch (which) {
            case 0:
                massMsmActivity.sortType = 0;
                break;
            case 1:
                massMsmActivity.sortType = 1;
                break;
            case 2:
                massMsmActivity.sortType = 2;
                break;
        }
        massMsmActivity.sortMembers(massMsmActivity.sortType);
        // value must be non-null or toString throws before the dialog is dismissed.
        massMsmActivity.titleBar.setRightSpinnerText(value.toString());
        baseDialog.dismiss();
    }
}
