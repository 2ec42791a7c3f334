/*
 * Drives the operation-log upload. startUpload either reports an earlier upload at once, or shows
 * a loading dialog and runs LogUploadTask on a new thread. That thread's result returns through
 * LogUploadHandler to handleUploadResult on the handler's thread. Each outcome is saved as an
 * operation log, type 7 for success and 8 for failure, and the host activity may then be finished.
 * The context and finishAfter field are shared with the handler, and context must be an Activity
 * whenever finishAfter is true.
 */
package com.quavalia.etoou.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.LogBean;
import com.quavalia.etoou.model.RequestResultBean;

public class LogUploader {

    /**
     * Used to show the loading dialog and, when finishAfter is set, cast to Activity and finished.
     */
    Context context;
    /**
     * Overwritten on each startUpload call and read only after the result arrives, so it reflects
     * the most recent call.
     */
    boolean finishAfter = false;

    public LogUploader(Context context) {
        this.context = context;
    }

    /**
     * Created by a field initializer, so it binds to the Looper of the thread that constructs the
     * LogUploader; that thread must have a Looper.
     */
    Handler handler = new LogUploadHandler(this);


    void handleUploadResult(RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        // Only status "100" counts as success. Any other status, including the "0" built after a
        // JSON error, saves a type 8 log and shows the result's info text.
        if (result.getStatus().equals("100")) {
            saveOperLog(7);
            ToastUtil.showLong(Application.appContext, Application.appContext.getString(R.string.log_oper_type_success));
        } else {
            saveOperLog(8);
            ToastUtil.showShort(Application.appContext, result.getInfo());
        }
        if (finishAfter) {
            ((Activity) context).finish();
        }
    }


    /**
     * Builds a LogBean from the current guide and the given type and stores it through
     * DatabaseOps. The text comes from getOperTypeText, so types 1 to 5 also mark and save
     * roll-list steps.
     */
    public void saveOperLog(int type) {
        LogBean log = new LogBean();
        log.setGuideId(Application.currentGuide.getGuideId());
        log.setGuideName(Application.currentGuide.getRealName());
        log.setOpertype(type + "");
        // The current clock in milliseconds is passed to formatTimestamp as a string and stored as
        // text in yyyy.MM.dd HH:mm form.
        log.setTime(DateFormatUtil.formatTimestamp(System.currentTimeMillis() + "", "yyyy.MM.dd HH:mm"));
        log.setOper(getOperTypeText(type));
        DatabaseOps.saveLog(log);
    }

    public void startUpload(boolean finishAfter) {
        this.finishAfter = finishAfter;
        // If the log was already uploaded, no network call is made. It only shows success and
        // sends message 14, on which LogUploadHandler finishes the activity when asked.
        if (Application.logUploaded) {
            ToastUtil.showLong(Application.appContext, Application.appContext.getString(R.string.log_oper_type_success));
            MessageSender.send(handler, 14);
        } else {
            LoadingDialogUtil.show(context, context.getString(R.string.activity_setting_uplog_process));
            new Thread(new LogUploadTask(this)).start();
        }
    }

    /**
     * 业务记录操作名称，并标记当前用户对应的操作已完成
     * @param type  操作类型
     * @return      返回格式化后的字符串，%s替换成登录的导游名
     */
    public String getOperTypeText(int type) {
        // An unknown type leaves the template empty, so the method returns an empty string, but
        // the roll list is still saved.
        String template = "";
        switch (type) {
            case 1:
                template = Application.appContext.getString(R.string.log_oper_type_rollcall);
                // Types 1 to 5 also mark the matching step finished on currentRollList, which is then
                // saved below. Calling this method therefore has side effects.
                Application.currentRollList.setRollCallComplete("true");
                break;
            case 2:
                template = Application.appContext.getString(R.string.log_oper_type_allotroom);
                Application.currentRollList.setAllotRoomComplete("true");
                break;
            case 3:
                template = Application.appContext.getString(R.string.log_oper_type_allotcard);
                Application.currentRollList.setAllotCardComplete("true");
                break;
            case 4:
                template = Application.appContext.getString(R.string.log_oper_type_regaincard);
                Application.currentRollList.setRegainCardComplete("true");
                break;
            case 5:
                template = Application.appContext.getString(R.string.log_oper_type_gathering);
                Application.currentRollList.setGatheringMoneyComplete("true");
                break;
            case 6:
                template = Application.appContext.getString(R.string.log_oper_type_sendmsg);
                break;
            case 7:
                template = Application.appContext.getString(R.string.log_oper_type_uplog_sucess);
                break;
            case 8:
                template = Application.appContext.getString(R.string.log_oper_type_uplog_fail);
                break;
        }
        // Runs for every type, so the roll list is saved even when no completion flag changed, as
        // with types 6 to 8.
        DatabaseOps.updateRollListStatus(Application.currentRollList);
        return String.format(template, Application.currentGuide.getRealName());
    }

}
