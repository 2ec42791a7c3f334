/*
 * Forwards a tap on an arrival row to the owning view's handler as message code 34, with the row
 * position and the tapped item.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.util.MessageSender;

class ArrivalItemClickListener implements AdapterView.OnItemClickListener {
	final ArrivalView owner;

    ArrivalItemClickListener(ArrivalView arrivalView) {
        this.owner = arrivalView;   //constructor where we pass parent instance
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads owner.items and owner.handler at tap time, so later setMemberList or setHandler
		// calls take effect without rebinding.
		MessageSender.send(this.owner.handler, 34, position, 0, this.owner.items.get(position));
	}
}
