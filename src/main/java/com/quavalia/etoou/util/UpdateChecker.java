/*
 * Checks for a newer app version as soon as it is constructed. The constructor shows a loading
 * dialog and runs UpdateTask on a new thread, whose result returns as message 12 through
 * UpdateHandler to handleCheckResult. There the dialog is dismissed and either the update dialog
 * or an error toast is shown.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.os.Handler;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.model.RequestResultBean;

public class UpdateChecker {

    private Context context;

    public UpdateChecker(Context context) {
        this.context = context;
        startCheck();
    }

    /**
     * Field initializers run before the constructor body, so handler exists before startCheck
     * launches the task.
     */
    Handler handler = new UpdateHandler(this);

    private void startCheck() {
        LoadingDialogUtil.show(context, context.getString(R.string.activity_setting_checkupdate_process));
        new Thread(new UpdateTask(this)).start();
    }

    final void handleCheckResult(RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if (result.getStatus().equals("1")) {
            ItemDetailBean latest = (ItemDetailBean) result.getObject();
            // The dialog receives the item only when its version differs from versionName. Otherwise it
            // receives null.
            if (!latest.getVersion().equals(Application.versionName)) {
                DialogUtils.showUpdateDialog(context, latest);
            } else {
                DialogUtils.showUpdateDialog(context, null);
            }
        } else {
            ToastUtil.showShort(context, result.getInfo());
        }
    }
}
