/*
 * Shows a member list with a SpeedCallAdapter created with its flag set to true, plus arrival and
 * not-arrival buttons. Both buttons act only on items.get(0), which NotOperationClickListener
 * reads through the package-visible items field. setMemberList must come before refresh, and
 * setHandler must come before a button press sends a message.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.SpeedCallAdapter;

import java.util.ArrayList;

public class NotOperationView extends RelativeLayout {

    private ListView listView;
    private SpeedCallAdapter adapter;
    ArrayList items;
    Handler handler;
    private Button arrivalButton;
    private Button notArrivalButton;

    public NotOperationView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.view_not_operation, null));

        // Starts empty, so the buttons do nothing until setMemberList supplies a list.
        items = new ArrayList();
        listView = (ListView) findViewById(R.id.list_not_operation);

        arrivalButton = (Button) findViewById(R.id.btn_arrival);
        notArrivalButton = (Button) findViewById(R.id.btn_not_arrival);

        bindListeners();
    }

    private void bindListeners() {
        // One listener serves both buttons and tells them apart by view id.
        NotOperationClickListener listener = new NotOperationClickListener(this);
        arrivalButton.setOnClickListener(listener);
        notArrivalButton.setOnClickListener(listener);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setHandler(Handler msgHandler) {
        handler = msgHandler;
    }

    public void setMemberList(ArrayList list) {
        items = list;
        adapter = new SpeedCallAdapter(items, true);
        listView.setAdapter(adapter);
    }
}
