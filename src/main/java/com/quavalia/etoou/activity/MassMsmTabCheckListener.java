/*
 * Keeps the select-all checkbox in step with the tab in view. Modes 0 to 3 read the stored flag
 * for all, arrived, not arrived and absent members, the same page order MassMsmMemberListener
 * uses. Any other mode leaves the checkbox unchanged.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.ModeSelectListener;

class MassMsmTabCheckListener implements ModeSelectListener {

    final MassMsmActivity massMsmActivity;

    MassMsmTabCheckListener(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void onTabSelected(int mode) {
        switch (mode) {
            case 0:
                massMsmActivity.selectAllCheckBox.setChecked(massMsmActivity.allSelected);
                break;
            case 1:
                massMsmActivity.selectAllCheckBox.setChecked(massMsmActivity.arrivedSelected);
                break;
            case 2:
                massMsmActivity.selectAllCheckBox.setChecked(massMsmActivity.notArrivedSelected);
                break;
            case 3:
                massMsmActivity.selectAllCheckBox.setChecked(massMsmActivity.absentSelected);
                break;
        }
    }
}
