/*
 * Closes the screen that hosts a TitleBarView when its back control is tapped, using the exit
 * animation pair.
 */
package com.quavalia.etoou.view;

import android.app.Activity;
import android.view.View;

import com.quavalia.etoou.R;

class TitleBarBackClickListener implements View.OnClickListener {
    final TitleBarView owner;

    TitleBarBackClickListener(TitleBarView titleBarView) {
        this.owner = titleBarView;   //constructor where we pass parent instance
    }

    /**
     * The title bar's context must be an Activity, or the casts throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((Activity) this.owner.context).finish();
        ((Activity) this.owner.context).overridePendingTransition(
                R.anim.exit_enter, R.anim.exit_exit);
    }
}
