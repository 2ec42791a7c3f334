/*
 * Caches the icon and name views of one home grid cell for HomeGridAdapter.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeGridViewHolder {
    ImageView icon;
    TextView name;

    final HomeGridAdapter adapter;

    HomeGridViewHolder(HomeGridAdapter adapter){
        this.adapter = adapter;
    }
}
