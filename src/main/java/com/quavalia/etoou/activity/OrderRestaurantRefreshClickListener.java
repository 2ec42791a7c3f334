package com.quavalia.etoou.activity;

import android.text.TextUtils;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.ToastUtil;

class OrderRestaurantRefreshClickListener implements View.OnClickListener {
	final OrderRestaurantActivity activity;
	
	OrderRestaurantRefreshClickListener(OrderRestaurantActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The city must be set before loading, and a loading flag blocks a second request.
		if(TextUtils.isEmpty(activity.cityId)) {
			// 请先选择城市
			ToastUtil.showShort(activity, activity.getString(R.string.toast_not_choose_city_error));
		} else {
			// A click while loading is dropped with no toast, unlike the missing-city case.
			if (!activity.loading) {
				activity.loadData();
			}
		}

	}
}
