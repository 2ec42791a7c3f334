/*
 * Forwards a tap on a NonArrivalView row to the owner's handler as message 33. The row position is
 * the first argument and that row's member is the object.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.util.MessageSender;

class NonArrivalItemClickListener implements AdapterView.OnItemClickListener {
    final NonArrivalView owner;

    NonArrivalItemClickListener(NonArrivalView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageSender.send(owner.handler, 33, position, 0, owner.memberList.get(position));
    }
}
