/*
 * Lists JourneyBean entries with a name and a time per row, recycling rows through
 * JourneyViewHolder. It inflates from the application context, so it holds no Context of its own.
 */
package com.quavalia.etoou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.JourneyBean;

import java.util.ArrayList;

public class JourneyAdapter extends BaseAdapter {
    private ArrayList items;

    public JourneyAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Always null, and getItemId below is always 0, so a row's bean or id cannot be looked up
     * through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JourneyViewHolder holder;
        JourneyBean bean = (JourneyBean) items.get(position);
        // Only new rows inflate the layout and cache the two text views in the tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            holder = new JourneyViewHolder(this);
            convertView = LayoutInflater.from(Application.appContext).inflate(
                    R.layout.item_journey, null);
            holder.name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.time = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(holder);
        } else {
            holder = (JourneyViewHolder) convertView.getTag();
        }
        holder.name.setText(bean.getName());
        holder.time.setText(bean.getTime());
        return convertView;
    }


}
