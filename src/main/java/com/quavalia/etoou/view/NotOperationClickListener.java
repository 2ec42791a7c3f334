/*
 * Handles the two buttons of NotOperationView. Arrival sends message 33 and not-arrival sends
 * message 34 to the owner's handler, each with -1 as position and the first item as the object.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.MessageSender;

class NotOperationClickListener implements View.OnClickListener {

    final NotOperationView owner;

    NotOperationClickListener(NotOperationView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_arrival:
                // With an empty items list, neither button sends anything.
                if (owner.items.size() > 0)
                    MessageSender.send(owner.handler, 33, -1, 0, owner.items.get(0));
                break;
            case R.id.btn_not_arrival:
                if (owner.items.size() > 0)
                    MessageSender.send(owner.handler, 34, -1, 0, owner.items.get(0));
                break;
        }
    }
}
