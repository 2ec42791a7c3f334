/*
 * Lists MemberBean entries by name with a sex icon, recycling rows through a holder kept in a
 * field.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;

import java.util.ArrayList;

public class MemberGroupAdapter extends BaseAdapter {
    private ArrayList items;
    /**
     * Reassigned on each getView call, so it refers only to the row being bound.
     */
    private MemberGroupViewHolder holder;
    private Context context;

    public MemberGroupAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // New rows are inflated and their views cached in the tag; recycled rows reuse that
        // holder.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_view_membergroup_list, null);
            holder = new MemberGroupViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.item_txt_name);
            holder.sex = (ImageView) convertView.findViewById(R.id.item_img_sex);
            convertView.setTag(holder);
        } else {
            holder = (MemberGroupViewHolder) convertView.getTag();
        }

        // Items are cast to MemberBean, so the list must hold only MemberBean objects.
        holder.name.setText(((MemberBean)items.get(position)).getName());
        // Sex "1" shows the man icon and "0" the woman icon, each decoded from resources on every
        // bind. Any other value, including null, hides the icon but keeps its space.
        if ("1".equals(((MemberBean)items.get(position)).getSex())) {
            holder.sex.setVisibility(View.VISIBLE);
            Bitmap manBitmap = BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_man);
            holder.sex.setImageBitmap(manBitmap);
        } else if ("0".equals(((MemberBean)items.get(position)).getSex())) {
            holder.sex.setVisibility(View.VISIBLE);
            Bitmap womanBitmap = BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_woman);
            holder.sex.setImageBitmap(womanBitmap);
        } else {
            holder.sex.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
