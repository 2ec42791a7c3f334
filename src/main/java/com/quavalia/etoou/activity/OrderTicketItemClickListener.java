/*
 * Opens SearchTicketActivity for a tapped ticket type and passes the chosen city plus the type's
 * ID and name; without a city it shows a toast and stays on the screen.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.TypeBean;
import com.quavalia.etoou.util.IntentUtil;
import com.quavalia.etoou.util.ToastUtil;

class OrderTicketItemClickListener implements AdapterView.OnItemClickListener {
	final OrderTicketActivity activity;
	
	OrderTicketItemClickListener(OrderTicketActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index,
			long id) {
		// TextUtils.isEmpty is true for both null and an empty string, so neither case opens the
		// search.
		if(TextUtils.isEmpty(activity.city)) {
			ToastUtil.showShort(activity, activity.getString(R.string.toast_not_choose_city_error));
		} else {
			// The bundle keys come from string resources, so the receiving screen must read the
			// same resource keys.
			Bundle data = new Bundle();
			// 传递城市ID
			data.putString(activity.getString(R.string.intent_key_city_id), activity.city);
			// 传递类型ID与类型名
			data.putString(activity.getString(R.string.intent_key_type_id), ((TypeBean) activity.tickets.get(index)).getId());
			// index reads activity.tickets directly, so that list must be the one backing the
			// adapter, in the same order.
			data.putString(activity.getString(R.string.intent_key_type_name), ((TypeBean) activity.tickets.get(index)).getName());
			IntentUtil.startActivity(activity, SearchTicketActivity.class, data);
		}
	}
}
