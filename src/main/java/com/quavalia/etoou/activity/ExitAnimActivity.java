package com.quavalia.etoou.activity;

import android.app.Activity;
import android.view.KeyEvent;

import com.quavalia.etoou.R;

/**
 * Base activity that finishes with an exit animation when Back is pressed.
 */
public class ExitAnimActivity extends Activity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat events are ignored so holding Back does not call finish more than once; the
        // custom exit animation is applied right after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            this.overridePendingTransition(R.anim.exit_enter,
                    R.anim.exit_exit);
        }
        return super.onKeyDown(keyCode, event);
    }
}
