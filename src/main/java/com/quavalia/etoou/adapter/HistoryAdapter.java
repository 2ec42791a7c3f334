/*
 * Lists LogBean entries, with each row showing the entry's operation text and its time.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.LogBean;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    private ArrayList items;

    private Context context;

    /**
     * These hold only the views of the most recently built row; each getView call overwrites them.
     */
    private TextView messageView;
    private TextView timeView;

    public HistoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.item_historyopreate_listview, null);
        messageView = (TextView) rowView.findViewById(R.id.item_history_tv_message);
        timeView = (TextView) rowView.findViewById(R.id.item_history_tv_time);
        // Items are cast to LogBean, so the list must hold only LogBean objects.
        messageView.setText(((LogBean)items.get(position)).getOper());
        timeView.setText(((LogBean)items.get(position)).getTime());

        return rowView;
    }

}
