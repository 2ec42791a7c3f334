/*
 * Handles a click on one CollectAdapter row by passing the row's position and MemberBean to the
 * adapter's listener. Positions that no longer fall inside the adapter's current list are skipped.
 */
package com.quavalia.etoou.adapter;

import android.view.View;

import com.quavalia.etoou.model.MemberBean;

class CollectClickListener implements View.OnClickListener {


    private final int position;
    final CollectAdapter adapter;

    CollectClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(position < adapter.items.size()){
            adapter.listener.onMemberItem(position, (MemberBean) adapter.items.get(position));
        }
    }
}
