/*
 * Caches the name and time views of one journey row for JourneyAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.TextView;

class JourneyViewHolder {
    TextView name;
    TextView time;

    final JourneyAdapter adapter;

    JourneyViewHolder(JourneyAdapter adapter){
        this.adapter = adapter;
    }
}
