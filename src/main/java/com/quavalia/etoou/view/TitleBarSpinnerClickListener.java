/*
 * Opens an option dialog from the right spinner of the title bar with a fixed set of options, and
 * hands the choice to the caller's listener.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.widgets.DialogClickListener;

class TitleBarSpinnerClickListener implements View.OnClickListener {
    final TitleBarView owner;
    private final String[] options;
    private final DialogClickListener listener;

    TitleBarSpinnerClickListener(TitleBarView titleBarView, String[] options, DialogClickListener listener) {
        this.owner = titleBarView;   //constructor where we pass parent instance
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Read at each tap, so the dialog receives the spinner's current text rather than the text
        // it had when this listener was built.
        String title = this.owner.rightSpinner.getText().toString().trim();
        DialogUtils.showOptionDialog(this.owner.context, title, this.options, this.listener);
    }
}
