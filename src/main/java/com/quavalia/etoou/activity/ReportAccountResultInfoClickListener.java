/*
 * Asks the user to confirm before uploading. A click shows a prompt dialog with the report-result
 * info message, and its ReportAccountResultInfoDialogListener calls the activity's uploadReport
 * when the dialog reports a result.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.DialogUtils;

class ReportAccountResultInfoClickListener implements View.OnClickListener {

    final ReportAccountResultInfoActivity activity;

    ReportAccountResultInfoClickListener(ReportAccountResultInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        DialogUtils.showMessageDialog(activity, activity.getString(R.string.prompt),
                activity.getString(R.string.report_account_result_info_message),
                (new ReportAccountResultInfoDialogListener(this)));
    }
}
