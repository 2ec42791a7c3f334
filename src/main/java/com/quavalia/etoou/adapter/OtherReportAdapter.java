/*
 * Binds ReportAccountBean rows into the other-report layout, each with a name, a formatted amount
 * and an info line from the count, category and payment type. Row views are inflated once and
 * cached in an OtherReportViewHolder set as the tag.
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

public class OtherReportAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	
	public OtherReportAdapter(Context context,ArrayList items){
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
		OtherReportViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_reportaccount_list_other, null);
			
			holder = new OtherReportViewHolder(this);
			holder.amountText = (TextView)convertView.findViewById(R.id.txt_amount);
			holder.infoText = (TextView)convertView.findViewById(R.id.txt_infos);
			holder.nameText = (TextView)convertView.findViewById(R.id.txt_name);
			convertView.setTag(holder);
		}else{
			holder = (OtherReportViewHolder) convertView.getTag();
		}

		ReportAccountBean bean = (ReportAccountBean) items.get(position);
		holder.nameText.setText(bean.getName());
		// Groups by thousands with at most two decimals after the pattern's prefix, so 2500.5
		// shows as the prefix then 2,500.5. A null or non-numeric amount makes parsing throw.
		DecimalFormat format = new DecimalFormat("\uffe5###,###,###.##");
		holder.amountText.setText(format.format(Double.parseDouble(bean.getAmount())));
		// The template takes count, category and payment type, in that order.
		String infoFormat = context.getString(R.string.tab_other_infos);
		holder.infoText.setText(String.format(infoFormat,bean.getCounts(),bean.getCategory(),bean.getPaytype()));
		
		return convertView;
	}

}
