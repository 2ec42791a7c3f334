/*
 * Builds the foundation tab from five child views (city selector, person, drivers, guides, hotels)
 * found in an inflated layout, loads data into them and saves them together. initView must run
 * after construction and before the other methods, because they all use the child views it looks
 * up. saveFoundation gathers the person record, carrying the selected province and city, plus all
 * guide, driver and hotel entries into one list, stores it and clears each child's changed flag.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.ToastUtil;

import java.util.ArrayList;

public class FoundationView extends RelativeLayout
{
	private View contentView;
	private Context context;
	private CitySelectView citySelectView;
	private PersonView personView;
	private DriversView driversView;
	private GuidesView guidesView;
	private HotelsView hotelsView;
	private ArrayList allItems;

	public FoundationView(Context context)
	{
		super(context);
	}

	/**
	 * Province and city are written onto the bean personView returns, so the saved person record
	 * carries the current city selection.
	 */
	private ReportAccountBean getPersonInfoBean()
	{
		ReportAccountBean bean = personView.getPersonBean();
		bean.setProvince(citySelectView.getProvince());
		bean.setCity(citySelectView.getCity());
		return bean;
	}

	public boolean hasUnsavedChanges()
	{
		// One child's changed flag is enough to report unsaved changes, and saveFoundation resets
		// all five.
		if(citySelectView.changed || driversView.changed || guidesView.changed || hotelsView.changed || personView.changed)
			return true;
		else
			return false;
	}

	public void initView(Context context)
	{
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.tab_foundation, null);
		addView(contentView);
		citySelectView = (CitySelectView)contentView.findViewById(R.id.view_cityselect);
		personView = (PersonView)contentView.findViewById(R.id.view_person);
		driversView = (DriversView)contentView.findViewById(R.id.view_drivers);
		guidesView = (GuidesView)contentView.findViewById(R.id.view_guides);
		hotelsView = (HotelsView)contentView.findViewById(R.id.view_hotels);
	}

	public void saveFoundation()
	{
		allItems = new ArrayList();
		allItems.add(getPersonInfoBean());
		allItems.addAll(guidesView.getGuideList());
		allItems.addAll(driversView.getDriverList());
		allItems.addAll(hotelsView.getHotelList());
		// The list holds the person record first, then guides, drivers and hotels, in that order.
		DatabaseOps.saveReportAccounts(100, allItems);
		ToastUtil.showShort(context, context.getString(R.string.hint_save_data_success));
		citySelectView.changed = false;
		driversView.changed = false;
		guidesView.changed = false;
		hotelsView.changed = false;
		personView.changed = false;
	}

	public void setFoundationDrivers(ArrayList drivers)
	{
		driversView.setDrivers(drivers);
	}

	public void setFoundationGuides(ArrayList guides)
	{
		guidesView.setGuides(guides);
	}

	public void setFoundationHotels(ArrayList hotels)
	{
		hotelsView.setHotels(hotels);
	}

	/**
	 * A null person leaves the city selection and person fields as they are.
	 */
	public void setFoundationPerson(ReportAccountBean person)
	{
		if (person != null){
			citySelectView.setProvince(person.getProvince());
			citySelectView.setCity(person.getCity());
			personView.setPersonBean(person);
		}
	}
}
