/*
 * Caches the status icon, the status text and the four detail text views of one import row, so
 * ImportRollcallAdapter can rebind recycled rows without new lookups.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImportRollcallViewHolder {
    ImageView statusIcon;
    TextView statusText;
    TextView number;
    TextView members;
    TextView time;
    TextView company;

    final ImportRollcallAdapter adapter;

    ImportRollcallViewHolder(ImportRollcallAdapter adapter){
        this.adapter = adapter;
    }
}
