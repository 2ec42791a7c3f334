/*
 * Sends the body to one number, first publishing that number and its contact names on the shared
 * MsmService fields that the notification and the result receiver read.
 */
package com.quavalia.etoou.service;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.Iterator;

class SmsSendTask implements Runnable {
    final MsmService service;
    private final String number;
    private final String body;
    private final SmsManager smsManager;
    private final PendingIntent sentIntent;
    private final PendingIntent deliveredIntent;

    SmsSendTask(MsmService service, String number, String body, SmsManager smsManager, PendingIntent sent, PendingIntent delivered) {
        this.service = service;
        this.number = number;
        this.body = body;
        this.smsManager = smsManager;
        this.sentIntent = sent;
        this.deliveredIntent = delivered;
    }

    @Override
    public void run() {
        try {
            // The five-second pause comes before the fields are set; if interrupted, currentNumber
            // and currentContact keep their previous values.
            Thread.sleep(5000);
            service.currentContact = (String) service.contactNames.get(number);
            service.currentNumber = number;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        service.sentCount++;
        // Reset for every task so a short message after a long one is recorded directly.
        service.multipartSending = false;
        service.showProgressNotification(service.currentContact);
        // Bodies over 70 characters are split by divideMessage and each part sent with the same
        // intents, so one broadcast arrives per part and partsPending keeps the result to one
        // record.
        if (body.length() > 70) {
            service.multipartSending = true;
            service.partsPending = true;
            ArrayList parts = smsManager.divideMessage(body);
            for (Iterator iterator = parts.iterator(); iterator.hasNext(); ) {
                smsManager.sendTextMessage(service.currentNumber, null, (String) iterator.next(), sentIntent, deliveredIntent);
            }
        } else {
            smsManager.sendTextMessage(service.currentNumber, null, body, sentIntent, deliveredIntent);
        }
    }
}
