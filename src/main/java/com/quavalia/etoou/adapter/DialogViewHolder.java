/*
 * Holds the label and check icon of one dialog row so DialogListAdapter can reuse recycled rows.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DialogViewHolder {
    TextView label;
    ImageView checkIcon;

    final DialogListAdapter adapter;

    DialogViewHolder(DialogListAdapter adapter){
        this.adapter = adapter;
    }
}
