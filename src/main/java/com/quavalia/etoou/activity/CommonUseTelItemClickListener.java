package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.model.TelBean;

/**
 * Handles list item clicks by dialing the selected contact's number.
 */
class CommonUseTelItemClickListener
        implements AdapterView.OnItemClickListener {

    /** Owning Activity instance. */
    final CommonUseTelActivity activity;

    /**
     * @param activity owning Activity instance
     */
    CommonUseTelItemClickListener(CommonUseTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        // Here numbers are split on "/", unlike the comma used in attractions.
        String[] phones = ((TelBean) activity.telItems.get(position))
                .getTel().split("/");
        if (1 < phones.length) {
            activity.showOptionDialog(phones);
        } else {
            activity.dial(phones[0]);
        }
    }
}
