/*
 * Builds the trip tab from tab_trip: a title bar showing the route number and a grid of trip
 * functions. initItems pairs titleIds and iconIds by index into grid items.
 * TripPageItemClickListener later maps a tapped position back through titleIds, and
 * TripImportClickListener is bound to the title bar's right button. initView sets these up in
 * order, since each step uses views found earlier.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.HomeGridAdapter;
import com.quavalia.etoou.model.HomeItemBean;

import java.util.ArrayList;

/**************************************************************************************************
 * 行程页面视图
 *************************************************************************************************/
public class TripPageView extends RelativeLayout {
    Context context;

    private View rootView;
    private TitleBarView titleBar;
    private GridView gridView;
    private ArrayList items;

    /**
     * Package-visible because the click listener reads titleIds[position]; its order is the grid
     * order.
     */
    Integer[] titleIds = {R.string.tab_trip_item_message,
            R.string.tab_trip_item_info, R.string.tab_trip_item_manager,
            R.string.tab_trip_item_allotcar, R.string.tab_trip_item_rollcall,
            R.string.tab_trip_item_qrollcall, R.string.tab_trip_item_allotroom,
            R.string.tab_trip_item_allotcard, R.string.tab_trip_item_regaincard,
            R.string.tab_trip_item_reportaccount, R.string.tab_trip_item_scancode,
            R.string.tool_item_msm};

    /**
     * Parallel to titleIds, so entry i is the icon for title i. It must be at least as long as
     * titleIds, since the loop runs over titleIds.length.
     */
    private Integer[] iconIds = {R.drawable.icon_trip_notification,
            R.drawable.icon_trip_info, R.drawable.icon_trip_manager,
            R.drawable.icon_trip_allotcar, R.drawable.icon_trip_rollcall,
            R.drawable.icon_trip_fastrollcall, R.drawable.icon_trip_allotroom,
            R.drawable.icon_trip_allotcard, R.drawable.icon_trip_regaincard,
            R.drawable.icon_trip_reportaccount, R.drawable.icon_trip_scancode,
            R.drawable.icon_tool_massmsm};

    public TripPageView(Context context) {
        super(context);
        initView(context);
    }

    private void initItems() {
        items = new ArrayList();

        for (int i = 0; i < titleIds.length; i++) {
            HomeItemBean item = new HomeItemBean();
            item.setNameId(titleIds[i]);
            item.setIconId(iconIds[i]);

            items.add(item);
        }

        // Built after the loop so the grid shows all twelve items in titleIds order.
        HomeGridAdapter adapter = new HomeGridAdapter(this.context, items);
        gridView.setAdapter(adapter);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(
                R.layout.tab_trip, null);
        addView(rootView);

        titleBar = (TitleBarView) rootView.findViewById(R.id.view_title);

        gridView = (GridView) rootView.findViewById(R.id.tab_trip_gridview);
        // Starts with the default trip title; a caller can later pass a route number.
        setRouteNum(context.getString(R.string.home_radio_trip));

        initItems();

        bindListeners();
    }

    private void bindListeners() {
        titleBar.setRightImageButton(R.drawable.button_right_arrow,
                new TripImportClickListener(this));

        gridView.setOnItemClickListener(new TripPageItemClickListener(this));
    }

    public void setRouteNum(String routeNum) {
        // Null or empty falls back to the default trip title.
        if (TextUtils.isEmpty(routeNum)) {
            titleBar.setTitle(context.getString(R.string.home_radio_trip));
        } else {
            titleBar.setTitle(routeNum);
        }
    }
}
