/*
 * Validates the trimmed name and phone fields of a DriversView when its submit control is clicked,
 * and passes them to addDriver only when neither is empty; otherwise it shows a short warning
 * toast.
 */
package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.ToastUtil;

class DriversSubmitListener implements View.OnClickListener
{
    final DriversView driversView;

    DriversSubmitListener(DriversView driversView)
    {
        super();
        this.driversView = driversView;
    }

    @Override
    public void onClick(View view)
    {
        String name = driversView.nameEdit.getText().toString().trim();
        String phone = driversView.phoneEdit.getText().toString().trim();
        // Name is checked first, so with both fields blank only the name warning shows;
        // whitespace-only input counts as empty because of the trim.
        if(TextUtils.isEmpty(name)) {
            ToastUtil.showShort(driversView.context, driversView.context.getString(R.string.warning_input_name));
        }else if(TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(driversView.context, driversView.context.getString(R.string.warning_input_phone));
        }else {
            driversView.addDriver(name, phone);
        }
    }
}
