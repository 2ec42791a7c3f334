/*
 * Routes the preview screen's buttons. Upload asks the activity to upload the report, cancel
 * closes the screen without uploading, and clicks from any other view are ignored.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.R;

class ReportPreviewClickListener implements View.OnClickListener {
    final ReportPreviewActivity activity;

    ReportPreviewClickListener(ReportPreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_upload:
            activity.upload();
            break;
        case R.id.btn_cancel:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
