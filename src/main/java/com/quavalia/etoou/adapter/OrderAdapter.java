/*
 * Binds OrderBean rows showing a status label, a name and a description built from the member
 * count and settlement. Status codes "0" to "5" map to string resources. The name is filled only
 * when setType has been given "ticket" or "restaurant". Views are cached in an OrderViewHolder set
 * as the tag.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.OrderBean;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	/**
	 * Null until setType is called; while null or any value other than the two known types, no
	 * name is written.
	 */
	private String type;
	
	public OrderAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0; rows are read from items by position in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setType(String type){
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		OrderBean bean = (OrderBean)items.get(position);
		
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
			
			holder.statusText = (TextView) convertView.findViewById(R.id.txt_status);
			holder.descText = (TextView) convertView.findViewById(R.id.txt_description);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			convertView.setTag(holder);
		}else{
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		// A status outside "0" to "5", null included, leaves the status text untouched, so a
		// recycled view keeps what it showed before.
		if("0".equals(bean.getStatus())){
			holder.statusText.setText(context.getString(R.string.status_order));
		}else if("1".equals(bean.getStatus())){
			holder.statusText.setText(context.getString(R.string.status_order_success));
		}else if("2".equals(bean.getStatus())){
			holder.statusText.setText(context.getString(R.string.status_order_fail));
		}else if("3".equals(bean.getStatus())){
			holder.statusText.setText(context.getString(R.string.status_pay));
		}else if("4".equals(bean.getStatus())){
			holder.statusText.setText(context.getString(R.string.status_cancel));
		}else if("5".equals(bean.getStatus())){
			holder.statusText.setText(context.getString(R.string.status_out_date));
		}
		
		// Both known types show the destination name; for any other type the name text is not set
		// and a recycled view keeps its old name.
		if("ticket".equals(type)){
			holder.nameText.setText(bean.getDestinationName());
		}else if("restaurant".equals(type)){
			holder.nameText.setText(bean.getDestinationName());
		}
		
		// The description template takes the member count, then the settlement, as its format
		// arguments.
		holder.descText.setText(String.format(context.getString(R.string.order_search_description), bean.getMembers(),bean.getSettlement()));
		
		return convertView;
	}

}
