/*
 * Offers a province-then-city choice through two buttons that share one click listener.
 * openChooser shows a list dialog titled with the matching button's label, keyed "province" or
 * "city". Construction starts a background province load at once, and results come back through
 * handleProvinces and handleCities. Each keeps a list of raw maps alongside a list of display
 * names, and any status other than "100" starts another request. The chosen ids and names sit in
 * fields read by the getters, and the OnResultListener is only stored here.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnResultListener;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择省市的页面控件
 */
public class ProvinceCityView extends RelativeLayout {

	private Context context;
	/**
	 * Set to "province" and "city" in every constructor; openChooser compares against string
	 * literals, not these fields.
	 */
	private final String provinceKey;
	private final String cityKey;
	Button provinceButton;
	ArrayList provinceNames;
	/**
	 * Holds the raw maps, while provinceNames holds, at the same index, each map's "province_name"
	 * value; the city pair follows the same rule with "city_name".
	 */
	ArrayList provinceList;
	Button cityButton;
	ArrayList cityNames;
	ArrayList cityList;
	TicketService areaService;
	String provinceId;
	String provinceName;

	String cityId;
	String cityName;
	OnResultListener listener;

	/**
	 * Each flag becomes true on its first successful load and is never set back to false here.
	 */
	boolean provinceLoaded;
	boolean cityLoaded;

	Handler handler;

	public ProvinceCityView(Context context) {
		super(context);
		this.provinceKey = "province";
		this.cityKey = "city";
		this.handler = new ProvinceCityHandler(this);
		this.context = context;
		this.init();
	}

	public ProvinceCityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.provinceKey = "province";
		this.cityKey = "city";
		this.handler = new ProvinceCityHandler(this);
		this.context = context;
		this.init();
	}

	public ProvinceCityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.provinceKey = "province";
		this.cityKey = "city";
		this.handler = new ProvinceCityHandler(this);
		this.context = context;
		this.init();
	}

	private void init() {
		// Full width and wrap height, with 10dp left and right margins converted to pixels for the
		// screen density.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.leftMargin = DensityUtil.dip2px(this.context, 10.0f);
		lp.rightMargin = DensityUtil.dip2px(this.context, 10.0f);
		View rootView = LayoutInflater.from(this.context).inflate(
				R.layout.view_province_city, null);
		this.addView(rootView, lp);
		this.provinceNames = new ArrayList();
		this.provinceList = new ArrayList();
		this.cityNames = new ArrayList();
		this.cityList = new ArrayList();
		this.areaService = new TicketService();
		this.provinceLoaded = false;
		this.cityLoaded = false;
		this.provinceButton = (Button) findViewById(R.id.btn_province);
		this.provinceButton.setText(this.context
				.getString(R.string.order_choose_province));
		this.cityButton = (Button) findViewById(R.id.btn_city);
		this.cityButton.setText(this.context
				.getString(R.string.order_choose_city));
		this.bindClick();
		// Runs during construction, so the load is already under way before
		// setOnChooseProvinceOrCity can register a listener.
		this.requestProvinces();
	}

	/**
	 * Only status "100" fills the lists; any other status keeps the old lists and starts a new
	 * request immediately. Afterwards the label goes back to the prompt unless it already shows
	 * the chosen province name.
	 */
	void handleProvinces(RequestResultBean resultBean) {
		if ("100".equals(resultBean.getStatus())) {
			this.provinceLoaded = true;
			fillProvinces((ArrayList) resultBean.getObject());
		} else {
			this.requestProvinces();
		}
		if (!this.provinceButton.getText().toString()
				.equals(this.provinceName)) {
			this.provinceButton.setText(this.context
					.getString(R.string.order_choose_province));
		}
	}

	/**
	 * Replaces rather than appends; a map without "province_name" puts null into the names list at
	 * that index.
	 */
	private void fillProvinces(ArrayList provinceList) {
		this.provinceNames.clear();
		this.provinceList.clear();
		this.provinceList.addAll(provinceList);
		for (int i = 0; i < this.provinceList.size(); i++) {
			this.provinceNames.add((String) ((HashMap) this.provinceList.get(i))
					.get("province_name"));
		}
	}

	/**
	 * An unknown key leaves the title empty. The select listener receives the same key along with
	 * this view.
	 */
	final void openChooser(ArrayList list, String setting) {
		ProvinceCitySelectListener selectListener = new ProvinceCitySelectListener(this, setting);
		String title = "";
		if ("province".equals(setting)) {
			title = this.provinceButton.getText().toString();
		} else if ("city".equals(setting)) {
			title = this.cityButton.getText().toString();
		}
		DialogUtils.showListDialog(this.context, title, list, selectListener);
	}

	private void bindClick() {
		AreaButtonClickListener listener = new AreaButtonClickListener(this);
		this.provinceButton.setOnClickListener(listener);
		this.cityButton.setOnClickListener(listener);
	}

	/**
	 * Follows the same rules as handleProvinces: "100" fills the city lists, anything else
	 * requests again, and the label is reset unless it equals cityName.
	 */
	void handleCities(RequestResultBean resultBean) {
		if ("100".equals(resultBean.getStatus())) {
			this.cityLoaded = true;
			fillCities((ArrayList) resultBean.getObject());
		} else {
			this.requestCities();
		}
		if (!this.cityButton.getText().toString().equals(this.cityName)) {
			this.cityButton.setText(this.context
					.getString(R.string.order_choose_city));
		}
	}

	private void fillCities(ArrayList cityList) {
		this.cityNames.clear();
		this.cityList.clear();
		this.cityList.addAll(cityList);
		for (int i = 0; i < this.cityList.size(); i++) {
			this.cityNames.add((String) ((HashMap) this.cityList.get(i))
					.get("city_name"));
		}
	}

	/**
	 * The loading label appears only while provinceName is null or empty; once a province has been
	 * chosen, a reload keeps the chosen name on the button.
	 */
	private void requestProvinces() {
		this.provinceNames.clear();
		if (TextUtils.isEmpty(this.provinceName)
				&& !this.provinceButton.getText().toString()
						.equals(this.provinceName)) {
			this.provinceButton.setText(this.context
					.getString(R.string.order_get_province));
		}
		new Thread(new ProvinceLoadRunnable(this)).start();
	}

	/**
	 * Clears the names first, so the cities of another province are not offered while the load
	 * runs. CityLoadRunnable receives this view instead of a province id.
	 */
	final void requestCities() {
		this.cityNames.clear();
		if (TextUtils.isEmpty(this.cityName)
				&& !this.cityButton.getText().toString().equals(this.cityName)) {
			this.cityButton.setText(this.context
					.getString(R.string.order_get_city));
		}
		new Thread(new CityLoadRunnable(this)).start();
	}

	public String getCity() {
		return this.cityName;
	}

	public String getCityID() {
		return this.cityId;
	}

	public String getProvince() {
		return this.provinceName;
	}

	public String getProvinceID() {
		return this.provinceId;
	}

	public void setOnChooseProvinceOrCity(OnResultListener listener) {
		this.listener = listener;
	}
}
