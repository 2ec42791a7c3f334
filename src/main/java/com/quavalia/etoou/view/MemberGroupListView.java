/*
 * Shows a list of member groups from the tab_membergroup_list layout. setData builds a
 * MemberGroupsAdapter from the items, an operation label and an OnRouteItemListener. setData must
 * be called before refresh, which uses that adapter.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.MemberGroupsAdapter;
import com.quavalia.etoou.interf.OnRouteItemListener;

import java.util.ArrayList;

public class MemberGroupListView extends RelativeLayout {

    private Context context;
    private View rootView;
    private ListView listView;
    private MemberGroupsAdapter adapter;

    public MemberGroupListView(Context context, Handler handler) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.tab_membergroup_list, null);
        addView(rootView);

        listView = (ListView) rootView.findViewById(R.id.tab_regainroomcard_listview);

        bindListeners();
    }

    private void bindListeners() {
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setData(ArrayList items, String operText, OnRouteItemListener listener) {
        // Each call replaces the adapter, so refresh always acts on the list from the latest
        // setData.
        adapter = new MemberGroupsAdapter(context, items, operText, listener);
        listView.setAdapter(adapter);
    }
}
