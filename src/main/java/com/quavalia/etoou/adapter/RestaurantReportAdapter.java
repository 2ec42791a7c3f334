/*
 * Binds ReportAccountBean rows into restaurant report items with a name, a formatted amount and an
 * info line from the count, meal price and payment type. Row views are inflated once and cached in
 * a RestaurantReportViewHolder set as the tag.
 */
package com.quavalia.etoou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ReportAccountBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RestaurantReportAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	
	public RestaurantReportAdapter(Context context,ArrayList items){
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
		RestaurantReportViewHolder holder;
		
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_reportaccount_list_restaurants, null);
			
			holder = new RestaurantReportViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.amountText = (TextView) convertView.findViewById(R.id.txt_amount);
			holder.infoText = (TextView) convertView.findViewById(R.id.txt_infos);
			convertView.setTag(holder);
		}else{
			holder = (RestaurantReportViewHolder) convertView.getTag();
		}
		
		ReportAccountBean bean = (ReportAccountBean) items.get(position);
		holder.nameText.setText(bean.getName());
		// Groups by thousands with at most two decimals after the pattern's prefix; 12000 shows as
		// the prefix then 12,000.
		DecimalFormat df = new DecimalFormat("\uffe5###,###,###.##");
		// The amount string must parse as a number or this row fails to bind.
		holder.amountText.setText(df.format(Double.parseDouble(bean.getAmount())));
		// The template takes count, meal price and payment type, in that order.
		String infoFormat = context.getString(R.string.tab_restaurant_infos);
		holder.infoText.setText(String.format(infoFormat,bean.getCounts(),bean.getMealPrice(),bean.getPaytype()));
		
		return convertView;
	}

}
