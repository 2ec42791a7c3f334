/*
 * Lists report account entries. Each row shows a name, an amount formatted as currency, and an
 * info line built from a string resource with the count and pay type. Rows are reused through
 * SceneryViewHolder tags.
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

public class SceneryAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;

	public SceneryAdapter(Context context, ArrayList items) {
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

		View v = convertView;
		SceneryViewHolder holder = null;

		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.item_reportaccount_list_sceneries, null);
			holder = new SceneryViewHolder(this);
			holder.nameView = (TextView) v.findViewById(R.id.txt_name);
			holder.amountView = (TextView) v.findViewById(R.id.txt_amount);
			holder.infosView = (TextView) v.findViewById(R.id.txt_infos);
			v.setTag(holder);
		} else {
			holder = (SceneryViewHolder) v.getTag();
		}

		holder.nameView.setText(((ReportAccountBean) items.get(position)).getName());
		// Prefixes a fullwidth yen sign, groups thousands and keeps at most two decimals, e.g.
		// 12345.678 becomes "￥12,345.68"; a new formatter is built on each bind.
		DecimalFormat df = new DecimalFormat("\uffe5###,###,###.##");
		// Double.parseDouble throws if the amount is null or not numeric, so every bean must carry a
		// parsable amount.
		holder.amountView.setText(df.format(Double.parseDouble(((ReportAccountBean) items.get(position)).getAmount())));
		// The resource string takes counts first, then pay type; a string with more than two
		// specifiers throws.
		String infoFormat = context.getString(R.string.tab_scenic_infos);
		holder.infosView.setText(String.format(infoFormat, ((ReportAccountBean) items.get(position)).getCounts(),
				((ReportAccountBean) items.get(position)).getPaytype()));

		return v;
	}
}
