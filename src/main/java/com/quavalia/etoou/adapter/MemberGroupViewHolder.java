/*
 * Caches the name and sex views of one member group row for MemberGroupAdapter to reuse.
 */
package com.quavalia.etoou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MemberGroupViewHolder {

    TextView name;
    ImageView sex;
    final MemberGroupAdapter adapter;

    MemberGroupViewHolder(MemberGroupAdapter adapter){
        this.adapter = adapter;
    }
}
