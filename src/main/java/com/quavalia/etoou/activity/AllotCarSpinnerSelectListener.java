package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

/**
 * Ids 0 to 2 set sortMode; any other id keeps the earlier mode but still starts allotting.
 */
class AllotCarSpinnerSelectListener implements DialogClickListener {

    final AllotCarActivity allotCarActivity;

    AllotCarSpinnerSelectListener(AllotCarActivity allotCarActivity) {
        this.allotCarActivity = allotCarActivity;
    }

    @Override
    public void onDialogResult(CustomDialog baseDialog, int which, Object value) {
        switch (which) {
            case 0:
                allotCarActivity.sortMode = 0;
                break;
            case 1:
                allotCarActivity.sortMode = 1;
                break;
            case 2:
                allotCarActivity.sortMode = 2;
                break;
        }
        allotCarActivity.startAllot(allotCarActivity.sortMode);
        // value must be non-null or toString throws before the dismiss.
        allotCarActivity.titleBar.setRightSpinnerText(value.toString());
        baseDialog.dismiss();
    }
}
