/*
 * Shows members in a selectable list, keeping the selection in the shared
 * Application.selectedMemberIds map keyed by member id. filterMode switches the row layout: 0
 * groups rows under pinyin head headers, 1 hides the headers, and 2 shows each member's relation
 * instead of the submitter. setListener supplies the listener that toggleSelection notifies and
 * also decodes the sex icons that getView draws. Rows bound before setListener is called show no
 * icon.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberListener;
import com.quavalia.etoou.model.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;

public class MassMsmAdapter extends BaseAdapter {

    ArrayList items;
    Context context;
    /**
     * Holds 0, 1 or 2 as handled by the switch in getView. It is public and read on every bind, so
     * a change shows once the list redraws.
     */
    public int filterMode = 0;
    /**
     * Maps each pinyin head to its first row index; for example, heads B, B, C give {B:0, C:2}. It
     * is built only in the constructor here.
     */
    public HashMap indexByHead = new HashMap();
    private OnMemberListener listener;
    private Bitmap womanBitmap = null;
    private Bitmap manBitmap = null;


    public MassMsmAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        buildIndex();
    }

    /**
     * Later rows with a head already seen fail containsKey, so each head keeps its first index.
     */
    private void buildIndex() {
        indexByHead.clear();
        for (int i = 0; i < items.size(); ++i) {
            if (!indexByHead.containsKey(((MemberBean) items.get(i)).getPinyinHead())) {
                indexByHead.put(((MemberBean) items.get(i)).getPinyinHead(),
                        i);
            }
        }
    }

    /**
     * Removes the member's id from the shared map if present, otherwise adds it with value 0. The
     * checkbox is then set from the map, so it matches the stored state, and the listener is told
     * which member changed.
     */
    void toggleSelection(CheckBox checkbox, int position) {
        String id = ((MemberBean) items.get(position)
                ).getId();
        if (Application.selectedMemberIds.containsKey(id)) {
            Application.selectedMemberIds.remove(id);
        } else {
            Application.selectedMemberIds.put(id, 0);
        }
        checkbox.setChecked(Application.selectedMemberIds.containsKey(id));
        listener.onMemberChosen((MemberBean) items.get(position));
    }

    private boolean isFirstPosition(String pinyinHead, int position) {
        // Headers appear only in mode 0; in the other modes no row counts as first.
        if (filterMode != 0) {
            return false;
        }

        return indexByHead.containsKey(pinyinHead)
                && ((Integer) indexByHead.get(pinyinHead)) == position;
    }

    public void setListener(OnMemberListener l) {
        this.listener = l;

        manBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_icon_sex_man);
        womanBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_icon_sex_woman);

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
        MassMsmHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_massmsmlist_listview, null);
            holder = new MassMsmHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.travelView = (TextView) convertView.findViewById(R.id.txt_travel);
            holder.headView = (TextView) convertView.findViewById(R.id.txt_headchar);
            holder.relationView = (TextView) convertView.findViewById(R.id.txt_relation);
            holder.relationIdView = (TextView) convertView.findViewById(R.id.txt_relationid);
            holder.sexView = (ImageView) convertView.findViewById(R.id.img_sex);
            holder.relationLayout = convertView.findViewById(R.id.view_relation);
            holder.itemView = convertView.findViewById(R.id.view_item);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_massmsm_checkbox_select);
            convertView.setTag(holder);
        } else {
            holder = (MassMsmHolder) convertView.getTag();
        }

        // The checked state is read from the shared map on each bind, so recycled rows show the
        // current selection.
        holder.checkBox.setChecked(Application.selectedMemberIds.containsKey(((MemberBean) items.get(position)).getId()));
        holder.nameView.setText(((MemberBean) items.get(position)).getName());
        holder.travelView.setText(((MemberBean) items.get(position)).getSubmitter());


        // Mode 2 hides the submitter and shows the relation block unless relationId is "0", in
        // which case it keeps the space empty. Values outside 0 to 2 leave a recycled view's
        // layout as it was.
        switch (this.filterMode) {
            case 0:
                holder.headView.setVisibility(View.VISIBLE);
                holder.relationLayout.setVisibility(View.GONE);
                holder.travelView.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.headView.setVisibility(View.GONE);
                holder.relationLayout.setVisibility(View.GONE);
                holder.travelView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.headView.setVisibility(View.GONE);
                holder.travelView.setVisibility(View.GONE);
                if (!TextUtils.equals(((MemberBean) items.get(position)).getRelationId(), "0")) {
                    holder.relationLayout.setVisibility(View.VISIBLE);
                    holder.relationIdView.setText(((MemberBean) items.get(position)).getRelationId());
                    holder.relationView.setText(((MemberBean) items.get(position)).getRelationNote());
                } else {
                    holder.relationLayout.setVisibility(View.INVISIBLE);
                }
                break;
        }

        if ("1".equals(((MemberBean) items.get(position)).getSex())) {
            holder.sexView.setVisibility(View.VISIBLE);
            holder.sexView.setImageBitmap(manBitmap);
        } else if ("0".equals(((MemberBean) items.get(position)).getSex())) {
            holder.sexView.setVisibility(View.VISIBLE);
            holder.sexView.setImageBitmap(womanBitmap);
        } else {
            holder.sexView.setVisibility(View.INVISIBLE);
        }

        // This runs after the switch and overrides the header visibility set there. In mode 0 with
        // {B:0, C:2}, only rows 0 and 2 show headers.
        if (isFirstPosition(((MemberBean) items.get(position)).getPinyinHead(),
                position)) {
            holder.headView.setVisibility(View.VISIBLE);
            holder.headView.setText(((MemberBean) items.get(position)).getPinyinHead());
        } else {
            holder.headView.setVisibility(View.GONE);
        }

        // One listener per bind carries this position and holder, and the row and the checkbox
        // share it.
        MassMsmClickListener clickListener = new MassMsmClickListener(this, position, holder);
        holder.itemView.setOnClickListener(clickListener);
        holder.checkBox.setOnClickListener(clickListener);

        return convertView;
    }
}
