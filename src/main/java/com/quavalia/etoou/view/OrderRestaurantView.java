/*
 * Lets the user choose a city through an embedded ProvinceCityView, then an area of that city from
 * a list dialog. The choice is reported as a string pair to the OnStringPairListener set through
 * setOnConditionComplete. This view is the province-city control's result listener: choosing a
 * city reports the city with a null area and starts a background load on a new thread. handleAreas
 * then fills areaList with the returned maps and areaNames with their "area_name" values. The
 * handler is created in each constructor before init.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnResultListener;
import com.quavalia.etoou.interf.OnStringPairListener;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订购餐厅的选择地区
 */
public class OrderRestaurantView extends RelativeLayout implements
		OnResultListener {

	private Context context;

	private ProvinceCityView provinceCityView;
	Button areaButton;
	/**
	 * Kept in the same order as areaList: entry i is the "area_name" value of map i.
	 */
	ArrayList areaNames;
	ArrayList areaList;
	TicketService areaService;

	String selectedCityId;
	String selectedAreaId;

	OnStringPairListener conditionListener;

	/**
	 * Set true after the first successful load and never reset here, even when another city is
	 * chosen.
	 */
	boolean areasLoaded;

	Handler handler;

	public OrderRestaurantView(Context context) {
		super(context);
		this.handler = new OrderRestaurantViewHandler(this);
		this.context = context;
		this.init();
	}

	public OrderRestaurantView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.handler = new OrderRestaurantViewHandler(this);
		this.context = context;
		this.init();
	}

	public OrderRestaurantView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.handler = new OrderRestaurantViewHandler(this);
		this.context = context;
		this.init();
	}

	private void init() {
		View rootView = LayoutInflater.from(this.context).inflate(
				R.layout.view_order_restaurant, null);
		this.addView(rootView);
		this.areaNames = new ArrayList();
		this.areaList = new ArrayList();
		this.areaService = new TicketService();
		this.areasLoaded = false;
		this.provinceCityView = (ProvinceCityView) this
				.findViewById(R.id.view_province_city);
		this.provinceCityView.setOnChooseProvinceOrCity(this);
		this.areaButton = (Button) findViewById(R.id.btn_area);
		this.areaButton.setText(this.context
				.getString(R.string.order_choose_area));
		this.bindClick();
	}

	/**
	 * The lists are replaced only when the status equals "100". With any other status, areaList
	 * keeps its old maps while areaNames stays as loadAreas left it, which is empty. The button
	 * label goes back to the prompt in both cases. For example, a result of three maps yields
	 * three names in the same order.
	 */
	void handleAreas(RequestResultBean resultBean) {
		if ("100".equals(resultBean.getStatus())) {
			this.areaNames.clear();
			this.areaList.clear();
			this.areaList.addAll((ArrayList) resultBean.getObject());
			for (int i = 0; i < this.areaList.size(); i++) {
				this.areaNames.add((String) ((HashMap) this.areaList.get(i))
						.get("area_name"));
			}
			this.areasLoaded = true;
		}
		this.areaButton.setText(this.context
				.getString(R.string.order_choose_area));
	}

	private void loadAreas(String cityId) {
		// Empties the names at once, so the previous city's areas are not offered while the
		// request runs. The button shows a loading label until handleAreas resets it.
		this.areaNames.clear();
		this.areaButton.setText(this.context
				.getString(R.string.order_get_area));
		new Thread(new AreaLoadTask(this, cityId)).start();
	}

	void showAreaChooser(ArrayList list) {
		// The dialog's title is the area button's current label.
		DialogUtils.showListDialog(this.context,
				this.areaButton.getText().toString(), list,
				new AreaSelectListener(this));
	}

	private void bindClick() {
		this.areaButton.setOnClickListener(new AreaChooserClickListener(this));
	}

	@Override
	public void onResult(String provinceId, String provinceName) {
		if (this.conditionListener != null) {
			this.conditionListener.onStringPair("-1", "-1");
		}
	}

	@Override
	public void onResultDetail(String provinceId, String provinceName,
			String cityId, String cityName) {
		// cityId is used as the id both here and in the load request.
		this.selectedCityId = cityId;
		// The previous area is dropped, so the listener first gets the new city with a null area,
		// and only then does the area load start.
		this.selectedAreaId = null;
		if (this.conditionListener != null) {
			this.conditionListener
					.onStringPair(cityId, this.selectedAreaId);
		}
		this.loadAreas(cityId);
	}

	public void setOnConditionComplete(OnStringPairListener listener) {
		this.conditionListener = listener;
	}
}
