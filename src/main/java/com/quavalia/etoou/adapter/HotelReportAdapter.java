/*
 * Binds ReportAccountBean rows into hotel report items showing a name, a formatted amount and an
 * info line built from the count and payment type. Row views are inflated once and their text
 * views cached in a HotelReportViewHolder set as the view's tag.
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

public class HotelReportAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList items;
	
	public HotelReportAdapter(Context context,ArrayList items){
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
		HotelReportViewHolder holder;
		
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_reportaccount_list_hotel, null);
			holder = new HotelReportViewHolder(this);
			
			holder.nameText = ((TextView) convertView.findViewById(R.id.txt_name));
			holder.infoText = ((TextView) convertView.findViewById(R.id.txt_infos));
			holder.amountText = ((TextView) convertView.findViewById(R.id.txt_amount));
			
			convertView.setTag(holder);
		}else{
			holder = (HotelReportViewHolder) convertView.getTag();
		}
		
		ReportAccountBean bean = (ReportAccountBean) items.get(position);
		holder.nameText.setText(bean.getName());
		// The pattern puts a fixed prefix before the number, groups by thousands and keeps at most
		// two decimals. An amount of "1234.567" shows as the prefix followed by 1,234.57. Parsing
		// throws if the amount is null or not numeric.
		DecimalFormat format = new DecimalFormat("\uffe5###,###,###.##");
		holder.amountText.setText(format.format(Double.parseDouble(bean.getAmount())));
		// The hotel info template takes the count, then the payment type, as its format arguments.
		String infoFormat = context.getString(R.string.tab_hotel_infos);
		holder.infoText.setText(String.format(infoFormat,bean.getCounts(),bean.getPaytype()));
		
		return convertView;
	}

}
