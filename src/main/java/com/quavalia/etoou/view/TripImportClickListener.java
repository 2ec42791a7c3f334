/*
 * Opens the roll call import screen when the right image button on the trip page's title bar is
 * tapped, starting it from the owner's context.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.util.IntentUtil;

class TripImportClickListener implements View.OnClickListener {
    final TripPageView owner;

    TripImportClickListener(TripPageView tripPageView) {
        this.owner = tripPageView;   //constructor where we pass parent instance
    }

    @Override
    public void onClick(View view) {

        IntentUtil.startActivity(this.owner.context, ImportRollCallActivity.class);

    }
}
