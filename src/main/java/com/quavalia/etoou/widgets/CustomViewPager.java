/*
 * A compound view pairing up to five TabButtons with a ViewPager: setTabButtons registers and
 * shows the tabs, setViews supplies the pages, and tab index i corresponds to pager position i. A
 * tab click goes through TabClickListener to setCurrentItem, and a page selection goes through
 * TabPageChangeListener, which rechecks the tabs and then calls the optional ModeSelectListener.
 * tabIdIndexMap, viewPager and pageChangeListener are package-visible so those listeners can reach
 * them.
 */
package com.quavalia.etoou.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义 TabButton和ViewPager 的组合控件
 */
public class CustomViewPager extends RelativeLayout {

	private Context context;
	private View rootView;

	private TabButton tabButton1;
	private TabButton tabButton2;
	private TabButton tabButton3;
	private TabButton tabButton4;
	private TabButton tabButton5;
	
	ViewPager viewPager;
	/**
	 * Holds both directions in one map: tab view id to index for TabClickListener, and index to
	 * view id for showTab and setTabBadge.
	 */
	HashMap tabIdIndexMap;
	private ArrayList tabNames;

	ModeSelectListener pageChangeListener;

	private int[] tabButtonIds = {R.id.tab_button_1, R.id.tab_button_2, R.id.tab_button_3, R.id.tab_button_4, R.id.tab_button_5};

	/**
	 * Initialized as a field so it already exists when the constructors call initView and, through
	 * it, initListeners.
	 */
	private OnClickListener tabClickListener = new TabClickListener(this);

	public CustomViewPager(Context context) {
		super(context);
		initView(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initListeners() {

		tabButton1.setOnClickListener(tabClickListener);

		tabButton2.setOnClickListener(tabClickListener);

		tabButton3.setOnClickListener(tabClickListener);

		tabButton4.setOnClickListener(tabClickListener);

		tabButton5.setOnClickListener(tabClickListener);

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

	}

	/**
	 * Walks all five ids, so every tab other than index is unchecked; an index outside 0 to 4
	 * unchecks them all.
	 */
	void updateTabCheck(int index) {

		for (int i = 0; i < tabButtonIds.length; i++) {
			TabButton tabButton = (TabButton) findViewById(tabButtonIds[i]);
			if (i == index) {
				tabButton.setCheck(true);
			} else {
				tabButton.setCheck(false);
			}
		}
	}
	
	/**
	 * index must have been registered by setTabButtons; a missing entry makes the Integer cast
	 * yield null and unboxing it throws NullPointerException.
	 */
	public void showTab(int index, String title){
		
		TabButton tabButton = (TabButton) findViewById((Integer)tabIdIndexMap.get(index));
		tabButton.setVisibility(View.VISIBLE);
		tabButton.setNameText(title);
	}
	
	public void showTabWithBadge(int index, String title, String content){
		setTabBadge(index, title, content);
	}

	public void initView(Context cxt) {
		this.context = cxt;

		// Inflated without a parent and then added, so the layout root's layout_* attributes are
		// not applied.
		rootView = LayoutInflater.from(context).inflate(R.layout.view_custom_viewpager, null);

		// this 表示这个继承自RelativeLayout的控件，将渲染rootView
		this.addView(rootView);

		tabButton1 = (TabButton) rootView.findViewById(R.id.tab_button_1);
		tabButton2 = (TabButton) rootView.findViewById(R.id.tab_button_2);
		tabButton3 = (TabButton) rootView.findViewById(R.id.tab_button_3);
		tabButton5 = (TabButton) rootView.findViewById(R.id.tab_button_5);
		tabButton4 = (TabButton) rootView.findViewById(R.id.tab_button_4);

		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

		tabIdIndexMap = new HashMap();

		tabNames = new ArrayList();

		initListeners();
	}

	public void setTabBadge(int index, String title, String content) {
		
		TabButton tabButton = (TabButton) findViewById((Integer)tabIdIndexMap.get(index));
		tabButton.setVisibility(View.VISIBLE);
		tabButton.setNameText(title);
		tabButton.setNumberText(content);
		tabButton.setNumberTextStyle(index);
	}

	public int getCurrentItem() {

		return viewPager.getCurrentItem();
	}

	public int getCurrentTab() {

		return viewPager.getCurrentItem();
	}

	public void setCurrentItem(int position) {

		viewPager.setCurrentItem(position);
	}

	/**
	 * Looks up tabButtonIds[position] directly, so positions above 4 throw; only that button's
	 * check changes and the pager does not move.
	 */
	public void setCurrentTab(int position) {

		TabButton tabButton = (TabButton) findViewById(tabButtonIds[position]);
		tabButton.setCheck(true);
	}
	
	public void setOnPageChangeListener(ModeSelectListener listener){
		
		pageChangeListener = listener;
	}
	
	public void setTabButtons(ArrayList names){
		tabNames = names;
		
		// Lists outside 2 to 5 names register nothing and show no tabs. Example: three names map
		// tab_button_1 to 3 to indexes 0 to 2 and back, and tabs 4 and 5 keep their layout
		// visibility.
		if(tabNames.size() >= 2 && tabNames.size() <= 5){
			for(int i=0; i<tabNames.size(); i++){
				
				tabIdIndexMap.put(tabButtonIds[i], i);
				tabIdIndexMap.put(i, tabButtonIds[i]);
				showTab(i, (String)tabNames.get(i));
			}
		}

	}

	public void setViews(ArrayList views) {

		BannerPagerAdapter adapter = new BannerPagerAdapter(views);

		viewPager.setAdapter(adapter);
	}
}
