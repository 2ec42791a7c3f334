/*
 * Backs a dialog's choice list from either an ArrayList or a String array, chosen by the
 * constructor through mode. Each accessor branches on mode, so only the source that matches mode
 * is set and read. When a position is checked, that row shows the check icon in black and every
 * other row turns gray; when none is checked, every row is black with no icon.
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

import java.util.ArrayList;

public class DialogListAdapter extends BaseAdapter {

    private ArrayList items;
    /**
     * -1 means no row is checked; the two-argument String[] constructor leaves it at -1.
     */
    private int checkedPosition = -1;
    private String[] labels;
    private int mode = 0; // 0 ArrayList ; 1 String[]
    private Context context;


    public DialogListAdapter(Context context, ArrayList items, int position) {
        this.context = context;
        this.items = items;
        this.mode = 0;
        this.checkedPosition = position;
    }

    public DialogListAdapter(Context context, String[] labels, int position) {
        this.context = context;
        this.labels = labels;
        this.mode = 1;
        this.checkedPosition = position;
    }
    public DialogListAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
        this.mode = 1;
    }

    @Override
    public int getCount() {
        return mode == 0 ? items.size() : labels.length;
    }

    @Override
    public Object getItem(int i) {
        return mode == 0 ? items.get(i) : labels[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DialogViewHolder holder;
        // Only new rows are inflated with their views cached in the tag; recycled rows reuse that
        // holder.
        if(null == view){
            view = LayoutInflater.from(this.context).inflate(R.layout.item_dialog_listview, null);
            holder = new DialogViewHolder(this);
            holder.label = (TextView) view.findViewById(R.id.item_dialog_listview_txt_name);
            holder.checkIcon = (ImageView) view.findViewById(R.id.item_dialog_listview_img_check);
            view.setTag(holder);
        } else {
            holder = (DialogViewHolder)view.getTag();
        }
        if(mode == 0){
            // In mode 0 each list element is cast to CharSequence, so the ArrayList must hold
            // text.
            holder.label.setText((CharSequence) items.get(i));
        } else {
            holder.label.setText(labels[i]);
        }

        // With checkedPosition 2, row 2 gets the icon and black text while rows 0, 1 and 3 get
        // gray text. Every branch sets both views, so recycled rows carry nothing over.
        if(checkedPosition > -1 && i == checkedPosition){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.label.setTextColor(context.getResources().getColor(R.color.font_black));
        } else if(checkedPosition > -1 && i != checkedPosition){
            holder.checkIcon.setVisibility(View.GONE);
            holder.label.setTextColor(context.getResources().getColor(R.color.font_uncheck_gray));
        }  else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.label.setTextColor(context.getResources().getColor(R.color.font_black));
        }
        return view;
    }
}
