/*
 * Opens the detail screen for a tapped report whose state allows it. The report's content is
 * written to a file first. Then its id, company id and state go in a bundle to
 * ReportAccountResultInfoActivity, which is started for result with request code 3.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ReportAccountResultBean;
import com.quavalia.etoou.util.IntentUtil;

class ReportAccountResultItemClickListener implements AdapterView.OnItemClickListener {
    final ReportAccountResultActivity activity;
    ReportAccountResultItemClickListener(ReportAccountResultActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tap position indexes activity.items directly, so the list must show items in the
        // same order with no extra rows before them.
        String state = ((ReportAccountResultBean) activity.items.get(i)).getState();
        // Only states "2", "3" and "4" open the detail; any other state, including null, makes the
        // tap do nothing.
        if ("2".equals(state) || "3".equals(state) || "4".equals(state)) {
            activity.saveToFile(((ReportAccountResultBean) activity.items.get(i)).getContent());
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.intent_key_id), ((ReportAccountResultBean) activity.items.get(i)).getId());
            bundle.putString(activity.getString(R.string.intent_key_company_id), ((ReportAccountResultBean) activity.items.get(i)).getCompanyID());
            bundle.putString(activity.getString(R.string.intent_key_status_id), ((ReportAccountResultBean) activity.items.get(i)).getState());
            IntentUtil.startActivityForResult(activity, ReportAccountResultInfoActivity.class, bundle, 3);
        }
    }

}
