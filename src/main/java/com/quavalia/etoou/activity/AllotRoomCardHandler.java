/*
 * Handler that routes messages for the room card screen by their what code. Code 46 casts msg.obj
 * to RequestResultBean and passes it to handleResult, code 3 calls refreshLists, and it ignores
 * every other code.
 */
package com.quavalia.etoou.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class AllotRoomCardHandler extends Handler {

    final AllotRoomCardActivity activity;

    AllotRoomCardHandler(AllotRoomCardActivity activity) {
        this.activity = activity; 
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 46:
                activity.handleResult((RequestResultBean) msg.obj);
                break;
            case 3:
                activity.refreshLists();
                break;
            default:
                break;
        }

    }
}
