package com.quavalia.etoou.util;

import android.os.Handler;
import android.os.Message;

import com.quavalia.etoou.model.RequestResultBean;

class LogUploadHandler extends Handler {

    final LogUploader owner;

    LogUploadHandler(LogUploader owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Only message 13 is handled.
            case 13:
                RequestResultBean result = (RequestResultBean) msg.obj;
                owner.handleUploadResult(result);
                break;
        }
    }
}
