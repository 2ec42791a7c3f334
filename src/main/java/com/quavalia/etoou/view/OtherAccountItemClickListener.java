/*
 * Opens the account dialog in details mode for the tapped entry; the position indexes accounts,
 * which setReportAccountList or addAccount must have filled.
 */
package com.quavalia.etoou.view;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.model.ReportAccountBean;

class OtherAccountItemClickListener implements AdapterView.OnItemClickListener {
    final OtherAccountView owner;

    OtherAccountItemClickListener(OtherAccountView view) {
        owner = view;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.showAccountDialog((ReportAccountBean) owner.accounts.get(position));
    }
}
