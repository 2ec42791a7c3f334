/*
 * Lays out two equal-width buttons in a horizontal row, one for the province and one for the city.
 * Province names come from a string array resource, and cities starts as an empty array.
 * setProvince finds the province's index in that array and loads the city array at the same index
 * of cityArrayIds. Both buttons share one CitySelectClickListener that holds this view, and
 * changed is set to false once setup ends.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;

/**
 * 选择省市的控件，省市列表取自本地数组
 */
public class CitySelectView extends LinearLayout {

	Context context;
	TextView provinceText;
	TextView cityText;
	String[] provinces;
	String[] cities;
	/**
	 * R.array ids of the city lists, in the same order as provinces.
	 */
	int[] cityArrayIds = { R.array.city_beijing_array, R.array.city_shanghai_array,
			R.array.city_guangdong_array, R.array.city_zhejiang_array,
			R.array.city_sichuan_array, R.array.city_yunnan_array };
	public boolean changed;

	public CitySelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.setOrientation(HORIZONTAL);
		this.provinces = context.getResources().getStringArray(R.array.city_province_array);
		this.cities = new String[0];
		this.provinceText = new Button(context);
		this.provinceText.setId(R.id.btn_province);
		this.provinceText.setHint(context.getString(R.string.order_choose_province));
		// A width of 0 with weight 1 on each of the two buttons splits the row evenly between
		// them.
		this.addView(provinceText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		this.cityText = new Button(context);
		this.cityText.setId(R.id.btn_city);
		this.cityText.setHint(context.getString(R.string.order_choose_city));
		this.addView(cityText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		CitySelectClickListener listener = new CitySelectClickListener(this);
		this.provinceText.setOnClickListener(listener);
		this.cityText.setOnClickListener(listener);
		this.changed = false;
	}

	public String getProvince() {
		// The text is trimmed, and a button that only shows its hint has empty text, so this
		// returns "" until a province is set.
		return provinceText.getText().toString().trim();
	}

	public String getCity() {
		return cityText.getText().toString().trim();
	}

	/**
	 * Also loads that province's cities, so the city button offers the matching list.
	 */
	public void setProvince(String province) {
		provinceText.setText(province);
		// A province that is not in the array still shows on the button but leaves cities as it
		// was, which is the previous province's list or the empty array. The matching index is
		// used in cityArrayIds, which holds six ids, so only the first six provinces can be
		// matched.
		for (int i = 0; i < provinces.length; i++) {
			if (provinces[i].equals(province)) {
				cities = context.getResources().getStringArray(cityArrayIds[i]);
				break;
			}
		}
	}

	public void setCity(String city) {
		cityText.setText(city);
	}
}
