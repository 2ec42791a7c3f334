/*
 * Lists ImportRollListBean routes with route number, member count, company, creation time and a
 * status chosen from the route id. The route whose id equals selectedId shows as in use, a route
 * listed in Application.importedRouteIds shows as complete, and any other route shows as waiting
 * to download. setSelectedId only stores the id, so rows show the change once the list redraws.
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
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ImportRollListBean;

import java.util.ArrayList;

public class ImportRollcallAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;
    /**
     * Route id of the route in use. It stays null until setSelectedId is called, and then no route
     * matches the in-use case.
     */
    private String selectedId;

    public ImportRollcallAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }


    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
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
        ImportRollListBean bean= (ImportRollListBean) items.get(i);
        ImportRollcallViewHolder holder;

        if(null == view){
            view = LayoutInflater.from(this.context).inflate(R.layout.item_import_rollcall_listview, null);
            holder = new ImportRollcallViewHolder(this);
            holder.statusIcon = (ImageView)view.findViewById(R.id.img_status);
            holder.statusText = (TextView)view.findViewById(R.id.txt_status);
            holder.number = (TextView)view.findViewById(R.id.item_import_number);
            holder.members = (TextView)view.findViewById(R.id.item_import_members);
            holder.time = (TextView)view.findViewById(R.id.item_import_time);
            holder.company = (TextView)view.findViewById(R.id.item_import_company);
            view.setTag(holder);
        } else {
            holder = (ImportRollcallViewHolder)view.getTag();
        }

        // The format strings come from resources and take the route number and member count as
        // their arguments.
        holder.number.setText(String.format(context.getString(R.string.activity_import_rollcall_number), bean.getRouteNum()));
        holder.members.setText(String.format(context.getString(R.string.activity_import_rollcall_members), bean.getMemberCounts()));
        holder.company.setText(bean.getCompanyName());
        holder.time.setText(bean.getCreateTime());

        // This test runs first, so a selected route shows as in use even when it is also in
        // importedRouteIds. For example, with selectedId "7" and imported ids {"7","9"}, route 7
        // is in use, route 9 is complete and all others wait.
        if(bean.getRouteId().equals(selectedId)){
            holder.statusIcon.setImageResource(R.drawable.icon_using_selector);
            holder.statusText.setText(context.getString(R.string.activity_import_using));
        } else if(Application.importedRouteIds.contains(bean.getRouteId()) && !bean.getRouteId().equals(selectedId)) {
            holder.statusIcon.setImageResource(R.drawable.icon_complete_selector);
            holder.statusText.setText(context.getString(R.string.activity_import_complete));
        } else {
            holder.statusIcon.setImageResource(R.drawable.icon_wait_download_selector);
            holder.statusText.setText(context.getString(R.string.activity_import_wait_download));
        }

        return view;
    }
}
