/*
 * Caches the child views of one collect row so CollectAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CollectViewHolder {
    TextView headChar;
    TextView name;
    TextView travel;
    TextView status;
    ImageView sex;
    LinearLayout collectLayout;
    View headView;
    final CollectAdapter adapter;

    CollectViewHolder(CollectAdapter adapter){
        this.adapter = adapter;
    }
}
