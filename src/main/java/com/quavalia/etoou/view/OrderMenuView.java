/*
 * Builds the order tab: it inflates the layout, titles the bar and fills a grid with five
 * icon-and-name items. It then attaches OrderMenuItemClickListener, which reads items and context
 * through this view's package-private fields.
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

public class OrderMenuView extends RelativeLayout {
    Context context;
    ArrayList items;
    private HomeGridAdapter menuAdapter;
    private GridView gridView;
    private TitleBarView titleBar;

    public OrderMenuView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Pairs a drawable id with a string resource id; the name id later selects the tap action.
     */
    private HomeItemBean createItem(int iconId, int nameId) {
        HomeItemBean item = new HomeItemBean();
        item.setIconId(iconId);
        item.setNameId(nameId);
        return item;
    }

    private void initViews() {
        // The inflated layout must be added first, because findViewById only searches this view's
        // children.
        addView(LayoutInflater.from(this.context).inflate(R.layout.tab_order, null));
        this.titleBar = (TitleBarView) findViewById(R.id.view_title);
        this.titleBar.setTitle(this.context.getString(R.string.order_title));
        this.gridView = (GridView) findViewById(R.id.grid_function);
        // Items and adapter must exist before the listener is bound, since taps index items by
        // position.
        getItems();
        bindListeners();
    }

    private void bindListeners() {
        this.gridView.setOnItemClickListener(new OrderMenuItemClickListener(this));
    }

    private void getItems() {
        this.items = new ArrayList();
        // This list order sets only the grid order; taps are dispatched by name id.
        this.items.add(createItem(R.drawable.icon_order_ticket, R.string.order_item_order_ticket));
        this.items.add(createItem(R.drawable.icon_order_meal, R.string.order_item_order_dinner));
        this.items.add(createItem(R.drawable.icon_order_notification, R.string.order_item_order_notification));
        this.items.add(createItem(R.drawable.icon_order_search, R.string.order_item_order_search));
        this.items.add(createItem(R.drawable.icon_order_common_use_tel, R.string.order_item_common_use_tel));
        this.menuAdapter = new HomeGridAdapter(this.context, this.items);
        this.gridView.setAdapter(this.menuAdapter);
    }
}
