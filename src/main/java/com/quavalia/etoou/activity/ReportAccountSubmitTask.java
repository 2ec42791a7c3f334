/*
 * Builds the report text from the report accounts stored in the database and keeps it, with the
 * amount, on the activity. A Base64-encoded copy of the text is sent with the amount to
 * previewReport, and the reply goes to the activity's handler under code 43.
 */
package com.quavalia.etoou.activity;

import android.util.Base64;

import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.VisitorReportApi;
import com.quavalia.etoou.util.AppLogger;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.ReportBuilder;

import java.util.ArrayList;

class ReportAccountSubmitTask implements Runnable {
    final ReportAccountActivity activity;

    ReportAccountSubmitTask(ReportAccountActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ArrayList reportAccounts = DatabaseOps.getReportAccounts();
        // The raw text stays in activity.content; only the copy sent below is encoded.
        activity.content = new ReportBuilder().build(reportAccounts);
        // The amount is String.valueOf the lodging, other, restaurant and scenic page amounts
        // joined with + in that order.
        activity.amount = String.valueOf(((activity.lodgingPage.getAmount() + activity.otherPage.getAmount())
                + activity.restaurantPage.getAmount()) + activity.scenicPage.getAmount());

        // 数据进行BASE64编码
        String encoded = new String(Base64.encode(activity.content.getBytes(), Base64.DEFAULT));

        AppLogger.log("content" + activity.content);
        // The encoded copy, which with Base64.DEFAULT contains line breaks, is what previewReport
        // receives; the raw content is only logged.
        RequestResultBean result = new VisitorReportApi().previewReport(encoded, activity.amount);
        MessageSender.send(activity.handler, 43, result);
    }
}
