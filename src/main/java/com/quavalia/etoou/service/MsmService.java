/*
 * Sends one SMS body to every selected member's phone number and reports the outcome in a
 * notification and in the system SMS store. onStart reads the body from its intent and the
 * recipients from Application, then collects distinct non-empty numbers and a number-to-names map.
 * It resolves one thread id for those numbers and queues an SmsSendTask per number through
 * sendToAll. Each task writes currentNumber, currentContact, sentCount and the multipart flags
 * back onto this service. SmsResultReceiver, registered from onCreate to onDestroy, reads those
 * fields to call recordSendResult, which stores each message and rewrites the running totals in
 * the notification that showProgressNotification created.
 */
package com.quavalia.etoou.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.TaskRunner;
import com.quavalia.etoou.util.ThreadIdResolver;
import com.quavalia.etoou.interf.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 短信服务类
 */
public class MsmService extends Service {
    /**
     * Opens the activity for the messaging MIME type when the progress notification is tapped.
     */
    PendingIntent notifyIntent;
    private NotificationManager notificationManager;
    /**
     * Title line of the notification; recordSendResult sets it to the latest number's outcome and
     * resets it to the plain title once allSent is true.
     */
    private String statusText;
    /**
     * Rebuilt from scratch on every recordSendResult, so it holds only the current totals.
     */
    private StringBuffer summaryText;
    private static final Uri SMS_URI = Uri.parse("content://sms/");
    /**
     * Set by sendToAll and written into every row inserted into the SMS store.
     */
    private Long threadId;
    /**
     * Replaced by Application.selectedMembers in onStart; only members with a non-empty tel become
     * recipients.
     */
    private ArrayList contacts = new ArrayList();
    private String smsBody;
    private String recipientsText;
    /**
     * True while the message in flight is split into parts; SmsSendTask sets it, and
     * SmsResultReceiver uses it with partsPending to record a multipart message once.
     */
    boolean multipartSending;
    String currentContact;
    /**
     * The number the most recently started send task is using; the receiver records every result
     * against this value, not against anything in the broadcast.
     */
    String currentNumber;
    private Notification notification;
    /**
     * Set when a selected member has no number; adds a warning to the final summary.
     */
    private boolean hasEmptyNumber;
    /**
     * Set when two members share a number; that number is still sent to only once.
     */
    private boolean hasDuplicateNumber;
    /**
     * Total number of recipients to send to
     */
    private int totalCount;
    /**
     * Total number of unique recipients
     */
    int uniqueCount;
    /**
     * Number of recipients whose sending has been started so far
     */
    int sentCount;
    /**
     * Number of messages that have finished sending successfully
     */
    private int successCount;
    /**
     * Number of messages that have finished sending with an error
     */
    private int failureCount;
    /**
     * Set by the receiver once sentCount equals uniqueCount, which switches recordSendResult to
     * the final title and warnings.
     */
    boolean allSent;
    /**
     * Whether the result of the current multipart message is still to be recorded
     */
    boolean partsPending;
    /**
     * sentReceiver is registered for this action in onCreate, so only the sent broadcasts reach
     * it.
     */
    private final String sentAction = "SENT_SMS_ACTION";
    private final String deliveredAction = "DELIVERED_SMS_ACTION";
    /**
     * The contact collection where we look up recipient names from numbers
     */
    HashMap contactNames;

    /**
     * 接收短信发送结果
     */
    BroadcastReceiver sentReceiver = new SmsResultReceiver(this);

    /**
     * Show the notification
     */
    final void showProgressNotification(String contactName) {
        // Builds a fresh notification on every call and posts it under id R.string.app_name,
        // replacing the previous one; this must run before recordSendResult, which reuses the
        // notification and notificationManager set here.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.logo_icon, getString(R.string.msg_notification_title), System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView = new RemoteViews(getPackageName(), R.layout.view_load_notify_msm);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setType("vnd.android-dir/mms-sms");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notifyIntent = PendingIntent.getActivity(MsmService.this, R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.contentIntent = notifyIntent;
        notification.contentView.setTextViewText(R.id.msm_view_load_notify_title, getString(R.string.msg_notification_title));
        notification.contentView.setTextViewText(R.id.msm_view_load_notify_msg, contactName + getString(R.string.msg_notification_send));
        notificationManager.notify(R.string.app_name, notification);
    }

    /**
     * Record the message sent success or failure
     *
     * @param status Message sent success (1) or failure (0)
     */
    final void recordSendResult(final String number, final int status) {
        // SMS provider message type: 2 = sent, 5 = failed
        int messageType = 2;
        // A status other than 0 or 1 leaves type 2, changes no counter and keeps the previous
        // statusText.
        switch (status) {
            case 0:
                messageType = 5;
                failureCount++;
                statusText = number + getString(R.string.msg_notification_false);
                break;
            case 1:
                successCount++;
                statusText = number + getString(R.string.msg_notification_success);
                break;
            default:
                break;
        }
        // Insert the sent message to the system SMS database
        final ContentValues values = new ContentValues();
        // All recipients' rows land in the one thread that onStart resolved.
        values.put("thread_id", threadId);
        values.put("date", Long.valueOf(System.currentTimeMillis()));
        values.put("body", smsBody);
        values.put("read", Integer.valueOf(0));
        values.put("type", Integer.valueOf(messageType));
        values.put("address", number);
        getContentResolver().insert(SMS_URI, values);

        // Example: with totalCount 5 after three successes and one failure, the text holds 5, 3
        // and 1 between the resource strings.
        summaryText = new StringBuffer();
        summaryText.append(getString(R.string.notice_msm_allot)).append(totalCount).append(getString(R.string.notice_msm_sucess)).append(successCount)
                .append(getString(R.string.notice_msm_false)).append(failureCount).append("\u6761;");
        // Once allSent is true, each later result resets the title and appends the warnings for
        // skipped empty or duplicate numbers.
        if (allSent) {
            statusText = getString(R.string.msg_notification_title);
            if (hasEmptyNumber) {
                summaryText.append(getString(R.string.notice_msm_number_null));
            }
            if (hasDuplicateNumber) {
                summaryText.append(getString(R.string.notice_msm_number_again));
            }
        }
        // Updates the notification from showProgressNotification in place under the same id.
        notification.contentView.setTextViewText(R.id.msm_view_load_notify_title, statusText);
        notification.contentView.setTextViewText(R.id.msm_view_load_notify_msg, summaryText);
        notificationManager.notify(R.string.app_name, notification);
    }

    /**
     * Queue one send task per recipient number
     *
     * @param numbers  The recipient numbers
     * @param body     The message body to send
     * @param threadId The SMS thread the messages are stored in
     */
    public void sendToAll(Set numbers, final String body, long threadId) {
        this.threadId = threadId;
        SmsManager smsManager = SmsManager.getDefault();

        // Both intents are shared by every task and carry no per-number extras, so the receiver
        // identifies the recipient from currentNumber instead.
        PendingIntent sentIntent = PendingIntent.getBroadcast(this, 0, new Intent(sentAction), 0);
        PendingIntent deliveredIntent = PendingIntent.getBroadcast(this, 0, new Intent(deliveredAction), 0);

        Iterator iterator = numbers.iterator();
        while (iterator.hasNext()) {
            // One task per distinct number; the set has already dropped duplicates and empty
            // numbers.
            TaskRunner.execute(new SmsSendTask(this, (String) iterator.next(), body, smsManager, sentIntent, deliveredIntent));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the whole service lifetime so result broadcasts for every task arrive;
        // onDestroy unregisters it.
        registerReceiver(sentReceiver, new IntentFilter(sentAction));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(sentReceiver);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The joined recipient text is only split, below, to count totalCount.
        recipientsText = Application.recipientNames;
        // The body is read from an extra keyed by a string resource, so the starting caller must
        // use the same key.
        smsBody = intent.getExtras().getString(getString(R.string.msm_content));
        Set numbers = new HashSet();
        String[] splits = recipientsText.split(getString(R.string.msg));
        // Counters and flags are reset on each start, so a new batch begins at zero.
        allSent = false;
        hasDuplicateNumber = false;
        hasEmptyNumber = false;
        multipartSending = false;
        sentCount = 0;
        failureCount = 0;
        successCount = 0;
        contacts = Application.selectedMembers;
        contactNames = new HashMap();
        for (Iterator iterator = contacts.iterator(); iterator.hasNext(); ) {
            MemberBean recipient = (MemberBean) iterator.next();
            // Members without a number are skipped and only flagged for the summary.
            if (TextUtils.isEmpty(recipient.getTel())) {
                hasEmptyNumber = true;
            } else {
                numbers.add(recipient.getTel());
                // Example: members named A and B with the same tel give one set entry and the
                // value "A B".
                if (contactNames.containsKey(recipient.getTel())) {
                    hasDuplicateNumber = true;
                    String names = (String) contactNames.get(recipient.getTel());
                    contactNames.put(recipient.getTel(), names + " " + recipient.getName());
                } else {
                    contactNames.put(recipient.getTel(), recipient.getName());
                }
            }
        }
        // totalCount comes from the split text while uniqueCount comes from the number set; if the
        // text splits into three parts and two of three members share a number, totalCount is 3
        // and uniqueCount 2.
        totalCount = splits.length;
        uniqueCount = numbers.size();
        Context context = getApplicationContext();
        long threadId = ThreadIdResolver.resolve(context, numbers);
        sendToAll(numbers, smsBody, threadId);
    }
}
