/*
 * Lists members with a SpeedCallAdapter created with its flag set to false, and sends row taps
 * through NonArrivalItemClickListener to the Handler given by setHandler. setMemberList must be
 * called before refresh, and setHandler before the first tap.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.SpeedCallAdapter;

import java.util.ArrayList;

public class NonArrivalView extends RelativeLayout {

    private ListView listView;
    private SpeedCallAdapter adapter;
    ArrayList memberList;
    Handler handler;

    public NonArrivalView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_non_arrival, null));

        // The click listener reads memberList by position. setMemberList keeps it in step with the
        // list by passing the same list to the adapter.
        memberList = new ArrayList();
        listView = (ListView) findViewById(R.id.list_non_arrival);

        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new NonArrivalItemClickListener(this));
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setHandler(Handler msgHandler) {
        handler = msgHandler;
    }

    public void setMemberList(ArrayList list) {
        memberList = list;
        adapter = new SpeedCallAdapter(memberList, false);
        listView.setAdapter(adapter);
    }
}
