/*
 * Serializes the member maps from DatabaseOps to JSON off the calling thread and sends them
 * through GuideServiceApi.batchUpdateVisitors. The server's result is posted to the LogUploader's
 * handler as message 13.
 */
package com.quavalia.etoou.util;

import com.quavalia.common.json.JsonConverter;
import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;

import org.json.JSONException;

class LogUploadTask implements Runnable {

    final LogUploader owner;

    LogUploadTask(LogUploader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String json = JsonConverter.toJson(DatabaseOps.getMemberMaps());
            // Removes every backslash, then drops the double_marks resource string wherever it
            // sits directly before { or directly after }.
            json = json.replace("\\", "");
            json = json.replace(Application.appContext.getString(R.string.double_marks) + "{", "{")
                    .replace("}" + Application.appContext.getString(R.string.double_marks), "}");
            RequestResultBean result = new GuideServiceApi().batchUpdateVisitors(json);
            MessageSender.send(owner.handler, 13, result);
        } catch (JSONException e) {
            e.printStackTrace();
            RequestResultBean result = new RequestResultBean();
            result.setStatus("0");
            result.setInfo(Application.appContext.getString(R.string.warring_upload_log_error));
            result.setObject(null);
            MessageSender.send(owner.handler, 13, result);
        }
    }
}
