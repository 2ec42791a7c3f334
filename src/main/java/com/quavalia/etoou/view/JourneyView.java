/*
 * Builds the journey tab: a title bar and a grid of three fixed function cells. Each cell is a
 * HomeItemBean holding an icon resource id and a name string resource id. JourneyItemClickListener
 * reads the package-visible items list by position to decide which activity a tap opens, so that
 * list must stay the one the adapter shows.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.HomeGridAdapter;
import com.quavalia.etoou.model.HomeItemBean;

import java.util.ArrayList;

public class JourneyView extends RelativeLayout {

    private TitleBarView titleBar;
    Context context;
    private GridView gridView;
    private HomeGridAdapter adapter;
    ArrayList items;

    public JourneyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private HomeItemBean createItem(int icon, int name) {
        HomeItemBean item = new HomeItemBean();
        item.setIconId(icon);
        item.setNameId(name);
        return item;
    }

    private void initView() {
        addView(LayoutInflater.from(context).inflate(R.layout.tab_journey, null));
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(context.getString(R.string.journey_title));
        gridView = (GridView) findViewById(R.id.grid_function);

        // getItems needs gridView, so it must run after the lookup above.
        getItems();
        bindListeners();
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new JourneyItemClickListener(this));
    }

    /**
     * The order of these three items sets their grid positions. The click listener dispatches on
     * name id, so reordering them does not change which activity each one opens.
     */
    private void getItems() {
        items = new ArrayList();
        items.add(createItem(R.drawable.icon_journey_select, R.string.home_item_journey));
        items.add(createItem(R.drawable.icon_journey_notification, R.string.journey_item_notification));
        items.add(createItem(R.drawable.icon_journey_reportaccount, R.string.journey_item_report_account));
        adapter = new HomeGridAdapter(context, items);
        gridView.setAdapter(adapter);
    }

}
