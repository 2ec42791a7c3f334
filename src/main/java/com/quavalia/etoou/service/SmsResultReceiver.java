/*
 * Handles each sent-SMS broadcast for MsmService and records its result against the number the
 * service last started sending to. Any result code other than RESULT_OK counts as a failure. For a
 * multipart send, partsPending lets only the first broadcast after the send be recorded, and is
 * then cleared.
 */
package com.quavalia.etoou.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SmsResultReceiver extends BroadcastReceiver {
    final MsmService service;

    SmsResultReceiver(MsmService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked before recording, so once every unique number has started sending, this result
        // carries the final summary.
        if (this.service.uniqueCount == this.service.sentCount) {
            this.service.allSent = true;
        }
        switch (getResultCode())
        {
            default:
                if (this.service.multipartSending) {
                    if (this.service.partsPending) {
                        this.service.recordSendResult(this.service.currentNumber, 0);
                        this.service.partsPending = false;
                    }
                }
                else {
                    this.service.recordSendResult(this.service.currentNumber, 0);
                }
                break;
            case Activity.RESULT_OK:
                if (this.service.multipartSending) {
                    if (this.service.partsPending) {
                        this.service.recordSendResult(this.service.currentNumber, 1);
                        this.service.partsPending = false;
                    }
                }
                else {
                    this.service.recordSendResult(this.service.currentNumber, 1);
                }
                break;
        }
    }
}
