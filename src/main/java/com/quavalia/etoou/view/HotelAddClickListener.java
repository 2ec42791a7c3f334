/*
 * Handles the add button of HotelsView. It trims the text in hotelEdit and passes it to addHotel,
 * or shows a short warning toast when the name is empty or only whitespace.
 */
package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.ToastUtil;

class HotelAddClickListener implements View.OnClickListener {
    final HotelsView owner;

    HotelAddClickListener(HotelsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String hotelName = owner.hotelEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(hotelName)) {
            owner.addHotel(hotelName);
        } else {
            ToastUtil.showShort(owner.context, owner.context.getString(R.string.warning_input_hotel));
        }
    }
}
