/*
 * Removes one hotel from HotelsView. The bean leaves the hotels list, its row view leaves
 * listLayout, and the owner's changed flag is set to true.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.model.ReportAccountBean;

class HotelDeleteClickListener implements View.OnClickListener {
    final HotelsView owner;
    /**
     * Fixed at construction, so each listener acts on exactly one hotel bean and one row view.
     */
    private final ReportAccountBean hotel;
    private final View itemView;

    HotelDeleteClickListener(HotelsView owner, ReportAccountBean hotel, View itemView) {
        this.owner = owner;
        this.hotel = hotel;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        owner.hotels.remove(hotel);
        owner.listLayout.removeView(itemView);
        owner.changed = true;
    }
}
