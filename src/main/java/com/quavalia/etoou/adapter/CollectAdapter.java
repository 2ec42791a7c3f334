/*
 * Binds a list of MemberBean rows to a list view, grouping rows under a pinyin head and showing
 * each row's amount and paid state. buildIndex maps each head to the first position where it
 * appears, and bindItem shows the header only on that row, so headers group correctly only when
 * rows with the same head are adjacent. refresh must follow any change to the list so the index
 * stays in step. getView reuses rows through CollectViewHolder and stores the current holder in a
 * field that bindItem reads. It also attaches a CollectClickListener that reports the tapped row
 * to the OnMemberItemListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberItemListener;
import com.quavalia.etoou.model.MemberBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CollectAdapter extends BaseAdapter {

    /**
     * Shared by reference with the caller and read directly by CollectClickListener; after
     * changing it, call refresh so the head index matches.
     */
    ArrayList items;
    private Context context;
    OnMemberItemListener listener;
    /**
     * Maps a pinyin head to the index of its first row. For example, heads A, A, B give {A:0,
     * B:2}.
     */
    private HashMap firstIndexByHead = new HashMap();
    /**
     * Holder of the row being bound in getView; bindItem works on this field, so it must be set
     * before bindItem runs.
     */
    private CollectViewHolder holder;

    public CollectAdapter(Context context, ArrayList items, OnMemberItemListener l) {
        this.context = context;
        this.items = items;
        this.listener = l;
        buildIndex();
    }

    /**
     * Each head keeps only its first index, because later rows with the same head fail the
     * containsKey check.
     */
    private void buildIndex() {
        firstIndexByHead.clear();
        for (int i = 0; i < items.size(); ++i) {
            if (!firstIndexByHead.containsKey(((MemberBean) items.get(i)).getPinyinHead())) {
                firstIndexByHead.put(((MemberBean) items.get(i)).getPinyinHead(), i);
            }
        }
    }

    /**
     * Rebuilds the index before notifying, so redrawn rows see header positions for the current
     * list.
     */
    public void refresh() {
        buildIndex();
        super.notifyDataSetChanged();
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

        // New rows are inflated and their child views cached in a tag holder; recycled rows reuse
        // that holder.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_collectlist_listview, null);
            holder = new CollectViewHolder(this);
            holder.collectLayout = (LinearLayout) convertView.findViewById(R.id.item_collect);
            holder.headChar = (TextView) convertView.findViewById(R.id.item_rollcall_txt_headchar);
            holder.name = (TextView) convertView.findViewById(R.id.item_rollcall_txt_name);
            holder.travel = (TextView) convertView.findViewById(R.id.item_rollcall_txt_travel);
            holder.sex = (ImageView) convertView.findViewById(R.id.item_rollcall_img_sex);
            holder.headView = convertView.findViewById(R.id.item_rollcall_view_head);
            holder.status = (TextView) convertView.findViewById(R.id.item_rollcall_checkbox_status);
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        // The agency fund status decides the status style: "0" gives the white style, "1" the blue one.
        // Any other value leaves whatever style the recycled view last had.
        String fundStatus = ((MemberBean) items.get(position)).getAgencyfundStatus();
        if ("0".equals(fundStatus)) {
            holder.status.setBackgroundResource(R.drawable.checkbox_white_bg_selector_click);
            holder.status.setTextColor(context.getResources().getColor(R.color.font_gray));
        } else if ("1".equals(fundStatus)) {
            holder.status.setBackgroundResource(R.drawable.checkbox_blue_bg_selector_click);
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        }

        // A fresh listener on each bind keeps the position current for recycled views, and the
        // status button and the whole row report the same item.
        CollectClickListener l = new CollectClickListener(this, position);
        holder.status.setOnClickListener(l);
        holder.collectLayout.setOnClickListener(l);

        // An empty agency fund status hides every child view; bindItem shows them again when a
        // recycled view gets a normal row.
        if (!TextUtils.isEmpty(fundStatus)) {
            bindItem(position, fundStatus);
        } else {
            holder.headChar.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.travel.setVisibility(View.GONE);
            holder.sex.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.headView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void bindItem(int position, String state) {

        // Undoes the hiding done by getView's empty-status branch on a recycled row; headView and
        // sex get their visibility further down.
        holder.headChar.setVisibility(View.VISIBLE);
        holder.name.setVisibility(View.VISIBLE);
        holder.travel.setVisibility(View.VISIBLE);
        holder.status.setVisibility(View.VISIBLE);

        String pinyinHead = ((MemberBean) items.get(position)).getPinyinHead();
        // A row shows the header only when it is the index recorded for its head. With {A:0, B:2},
        // rows 0 and 2 show headers and row 1 hides it.
        if (this.isFirstPosition(pinyinHead, position) || ((Integer) firstIndexByHead.get(pinyinHead)) == position) {
            holder.headView.setVisibility(View.VISIBLE);
            holder.headChar.setText(((MemberBean) items.get(position)).getPinyinHead());
        } else {
            holder.headView.setVisibility(View.GONE);
        }

        // State "1" shows the payment field with the yes label; any other non-empty state shows
        // the agency fund field with the no label.
        String payment = "";
        if (state.equals("1")) {
            holder.status.setText(this.context.getString(R.string.activity_gathering_yes));
            payment = ((MemberBean) items.get(position)).getPayment();
        } else {
            holder.status.setText(this.context.getString(R.string.activity_gathering_no));
            payment = ((MemberBean) items.get(position)).getAgencyFund();
        }

        // The pattern groups thousands and keeps two decimals, so 12345.6 becomes 12,345.60.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        Double money = null;
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on
        // non-numeric text; both are caught so the row still binds.
        try {
            money = Double.parseDouble(payment);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // A null, unparseable or zero amount shows as "0.00".
        if (money == null || money == 0) {
            payment = "0.00";
        } else {
            payment = decimalFormat.format(money);
        }
        holder.travel.setText(payment);

        holder.name.setText(((MemberBean) items.get(position)).getName());

        // Sex "1" and "0" pick the man and woman icons, and the bitmap is decoded on every bind.
        // Other values hide the icon but keep its space (INVISIBLE, not GONE).
        if ("1".equals(((MemberBean) items.get(position)).getSex())) {
            holder.sex.setVisibility(View.VISIBLE);
            Bitmap manBitmap = BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_man);
            holder.sex.setImageBitmap(manBitmap);
        } else if ("0".equals(((MemberBean) items.get(position)).getSex())) {
            holder.sex.setVisibility(View.VISIBLE);
            Bitmap womanBitmap = BitmapFactory.decodeResource(Application.appContext.getResources(), R.drawable.image_icon_sex_woman);
            holder.sex.setImageBitmap(womanBitmap);
        } else {
            holder.sex.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True only when the head is indexed and this position is its first row.
     */
    private boolean isFirstPosition(String pinyinHead, int position) {

        return firstIndexByHead.containsKey(pinyinHead) && ((Integer) firstIndexByHead.get(pinyinHead)) == position;
    }
}
