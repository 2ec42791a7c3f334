/*
 * Removes one hotel from HotelsView when its row's button is clicked. The row view leaves
 * listLayout, the bean leaves the hotels list, and the owner's changed flag becomes true.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.model.ReportAccountBean;

class HotelRemoveClickListener implements View.OnClickListener {
    /**
     * The row view and bean are fixed at construction, one pair per listener.
     */
    private final View itemView;
    final HotelsView owner;
    private final ReportAccountBean hotel;

    HotelRemoveClickListener(HotelsView owner, View itemView, ReportAccountBean hotel) {
        this.owner = owner;
        this.itemView = itemView;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View v) {
        owner.listLayout.removeView(itemView);
        owner.hotels.remove(hotel);
        owner.changed = true;
    }
}
