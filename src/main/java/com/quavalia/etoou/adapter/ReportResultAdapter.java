/*
 * Binds ReportAccountResultBean rows showing a group number, upload time, an optional processing
 * time and a state label. It inflates views and reads strings through the static
 * Application.appContext rather than a passed context, so only the item list is given at
 * construction. Views are cached in a ReportResultViewHolder tag. On each bind every field is
 * either set or hidden, so recycled rows show their own data.
 */
package com.quavalia.etoou.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountResultBean;

import java.util.ArrayList;

public class ReportResultAdapter extends BaseAdapter {

	public ReportResultAdapter(ArrayList items) {
		this.items = items;
	}

	private ArrayList items;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0; rows come from items by position in getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportResultViewHolder holder;
		ReportAccountResultBean bean = (ReportAccountResultBean) items.get(position);
		
		if(convertView == null){
			holder = new ReportResultViewHolder(this);
			convertView = LayoutInflater.from(Application.appContext).inflate(R.layout.item_report_account_result, null);
			holder.groupNumberText = (TextView) convertView.findViewById(R.id.txt_group_number);
			holder.uploadTimeText = (TextView) convertView.findViewById(R.id.txt_upload_time);
			holder.processTimeText = (TextView) convertView.findViewById(R.id.txt_process_time);
			holder.stateText = (TextView) convertView.findViewById(R.id.txt_state);
			convertView.setTag(holder);
		}else{
			holder =  (ReportResultViewHolder) convertView.getTag();
		}
		
		// Group number and upload time are each placed into their own format template.
		holder.groupNumberText.setText(String.format(Application.appContext.getString(R.string.item_report_account_result_group_number), bean.getGroupNumber()));
		holder.uploadTimeText.setText(String.format(Application.appContext.getString(R.string.item_report_account_result_upload_time), bean.getUploadTime()));
		
		// TextUtils.isEmpty treats null and "" alike, so a missing processing time hides the line
		// with GONE and frees its space. Visibility is changed only when it differs from what the
		// row needs.
		if(!TextUtils.isEmpty(bean.getProcessTime())){
			if((View.GONE == holder.processTimeText.getVisibility()) || (View.INVISIBLE == holder.processTimeText.getVisibility())){
				holder.processTimeText.setVisibility(View.VISIBLE);
			}
			holder.processTimeText.setText(String.format(Application.appContext.getString(R.string.item_report_account_result_process_time), bean.getProcessTime()));
		}else{
			if(View.VISIBLE == holder.processTimeText.getVisibility()){
				holder.processTimeText.setVisibility(View.GONE);
			}
			
		}
		// Starting from an empty string means a state outside "1" to "4" clears the text rather
		// than keeping a recycled row's label.
		String stateStr = "";
		if("1".equals(bean.getState())){
			stateStr = Application.appContext.getString(R.string.status_wait_verify);
		}else if("2".equals(bean.getState())){
			stateStr = Application.appContext.getString(R.string.status_wait_enter);
		}else if("3".equals(bean.getState())){
			stateStr = Application.appContext.getString(R.string.status_enter);
		}else if("4".equals(bean.getState())){
			stateStr = Application.appContext.getString(R.string.status_system_enter);
		}
		holder.stateText.setText(stateStr);
		
		return convertView;
	}

}
