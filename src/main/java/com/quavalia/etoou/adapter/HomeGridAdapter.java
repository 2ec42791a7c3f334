/*
 * Fills a grid with HomeItemBean entries, each cell showing an icon and a name that are both given
 * as resource ids. Cells are recycled through HomeGridViewHolder.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.HomeItemBean;

import java.util.ArrayList;

public class HomeGridAdapter extends BaseAdapter {

    private ArrayList items;
    private Context context;
    /**
     * Points at the holder of the cell being bound; it is reassigned on every getView call.
     */
    private HomeGridViewHolder holder;


    public HomeGridAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // New cells are inflated and their icon and name views cached in the tag; recycled cells
        // reuse that holder.
        if(null == view){
            view = LayoutInflater.from(this.context).inflate(R.layout.item_home_gridview, null);
            holder = new HomeGridViewHolder(this);
            holder.icon = (ImageView) view.findViewById(R.id.item_home_grid_img_icon);
            holder.name = (TextView) view.findViewById(R.id.item_home_grid_txt_name);
            view.setTag(holder);
        } else {
            holder = (HomeGridViewHolder)view.getTag();
        }

        holder.icon.setImageResource(((HomeItemBean)items.get(i)).getIconId());
        // getNameId holds a string resource id, which is resolved through the context rather than
        // shown as a number.
        holder.name.setText(context.getString(((HomeItemBean)items.get(i)).getNameId()));

        return view;
    }
}
